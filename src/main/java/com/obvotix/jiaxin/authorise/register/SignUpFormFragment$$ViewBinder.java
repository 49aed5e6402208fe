/*
 * Connects the sign-up form's views to a fragment. `bind` looks up each required view by id in
 * `source` and assigns it to a field on the fragment. It then attaches text watchers or debounced
 * click listeners that forward to the fragment's `onTextChanged`, `onValidateTextChanged` and
 * `onClick`. Every view and watcher it touches is also stored on the returned `InnerUnbinder`, so
 * `unbind` can detach exactly those listeners and null the fields. `bind` must run before
 * `unbind`, and each binding can be unbound only once.
 */
package com.obvotix.jiaxin.authorise.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class SignUpFormFragment$$ViewBinder<T extends com.obvotix.jiaxin.authorise.register.SignUpFormFragment> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // ButterKnife's `findRequiredView` fails when the id is absent from `source`; the quoted
        // description names the field and method that needed it, for the error message.
        View view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mPhoneET' and method 'onTextChanged'");
        target.mPhoneET = finder.castView(view, R.id.et_register_phone, "field 'mPhoneET'");
        // The view is kept on the unbinder as well as on the fragment, so `unbind` can still reach
        // it while it nulls the fragment field.
        unbinder.registerPhoneView = view;
        ((TextView) view).addTextChangedListener(unbinder.registerPhoneViewTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onTextChanged(text, start, before, count);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_register_phone_clear, "field 'mClearIV' and method 'onClick'");
        target.mClearIV = finder.castView(view, R.id.iv_register_phone_clear, "field 'mClearIV'");
        unbinder.registerPhoneClearView = view;
        // ButterKnife's debouncing listener passes a click on to `doClick` only when it is not a
        // rapid repeat of the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                // Every click binding in this method calls the same `target.onClick`, so the
                // fragment has to tell the views apart by their id.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mValidateET' and method 'onValidateTextChanged'");
        target.mValidateET = finder.castView(view, R.id.et_validate_code, "field 'mValidateET'");
        unbinder.validateCodeView = view;
        ((TextView) view).addTextChangedListener(unbinder.validateCodeViewTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onValidateTextChanged(text, start, before, count);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
        target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
        unbinder.registerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.cdt_get_valiate_code, "field 'mCountTimeCTV' and method 'onClick'");
        target.mCountTimeCTV = finder.castView(view, R.id.cdt_get_valiate_code, "field 'mCountTimeCTV'");
        unbinder.countDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The account and password clear icons get only a click handler and no fragment field. For
        // these two, `unbind` removes the listener and clears nothing on the target.
        view = finder.findRequiredView(source, R.id.iv_register_account_clear, "method 'onClick'");
        unbinder.accountClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_register_pwd_clear, "method 'onClick'");
        unbinder.pwdClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The caller must keep this unbinder, because it holds the only references to the added
        // watchers.
        return unbinder;
    }

    /**
     * `createUnbinder` is an overridable hook, so a subclass can return its own `InnerUnbinder`.
     */
    protected InnerUnbinder<T> createUnbinder(T fragment) {
        return new InnerUnbinder<>(fragment);
    }

    protected static class InnerUnbinder<T extends com.obvotix.jiaxin.authorise.register.SignUpFormFragment> implements Unbinder {
        View accountClearView;
        View countDownView;
        View pwdClearView;
        View registerButtonView;
        View registerPhoneClearView;
        View registerPhoneView;
        TextWatcher registerPhoneViewTextWatcher;
        private T target;
        View validateCodeView;
        TextWatcher validateCodeViewTextWatcher;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null `target` marks a binding that was already released, so a second call throws
         * instead of touching the views again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * `unbind(T)` undoes `bind` view by view. Each listener is removed from the same view it
         * was added to, using the same `TextView` cast as in `bind`.
         */
        protected void unbind(T target) {
            ((TextView) this.registerPhoneView).removeTextChangedListener(this.registerPhoneViewTextWatcher);
            target.mPhoneET = null;
            this.registerPhoneClearView.setOnClickListener(null);
            target.mClearIV = null;
            ((TextView) this.validateCodeView).removeTextChangedListener(this.validateCodeViewTextWatcher);
            target.mValidateET = null;
            this.registerButtonView.setOnClickListener(null);
            target.mBtnRegister = null;
            this.countDownView.setOnClickListener(null);
            target.mCountTimeCTV = null;
            this.accountClearView.setOnClickListener(null);
            this.pwdClearView.setOnClickListener(null);
        }
    }
}
