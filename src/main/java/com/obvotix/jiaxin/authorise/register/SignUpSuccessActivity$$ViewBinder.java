/*
 * Connects the sign-up success screen to an activity. `bind` assigns the account-info text view to
 * the activity's field and gives two views debounced click listeners that call the activity's
 * `onClick`. The two clickable views are kept on the returned `InnerUnbinder`. Its `unbind` nulls
 * the field and clears both listeners, and it can run only once.
 */
package com.obvotix.jiaxin.authorise.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class SignUpSuccessActivity$$ViewBinder<T extends com.obvotix.jiaxin.authorise.register.SignUpSuccessActivity> implements ViewBinder<T> {
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // This view is required but has no listener, so only the activity field is set and nothing
        // is stored on the unbinder.
        target.mAccountInfoTV = finder.castView(finder.findRequiredView(source, R.id.tv_account_info, "field 'mAccountInfoTV'"), R.id.tv_account_info, "field 'mAccountInfoTV'");
        View view = finder.findRequiredView(source, R.id.btn_setting_pwd, "method 'onClick'");
        unbinder.settingPwdView = view;
        // Both click bindings call the same `target.onClick`, so the activity must tell them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login_home_page, "method 'onClick'");
        unbinder.loginHomePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T activity) {
        return new InnerUnbinder<>(activity);
    }

    protected static class InnerUnbinder<T extends com.obvotix.jiaxin.authorise.register.SignUpSuccessActivity> implements Unbinder {
        private T target;
        View loginHomePageView;
        View settingPwdView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null `target` means the bindings were already cleared, so calling again throws
         * `IllegalStateException`.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // `target` is cleared only after `unbind(target)` returns, which is what turns a later
            // call into the error above.
            target = null;
        }

        /**
         * The text-view field is nulled, and the listeners of the two stored views are replaced
         * with null.
         */
        protected void unbind(T target) {
            target.mAccountInfoTV = null;
            this.settingPwdView.setOnClickListener(null);
            this.loginHomePageView.setOnClickListener(null);
        }
    }
}
