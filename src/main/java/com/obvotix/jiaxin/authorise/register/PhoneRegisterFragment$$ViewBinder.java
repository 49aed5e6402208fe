/*
 * Connects the phone registration fragment's views to its fields and routes their text and click
 * events to its handler methods, with a matching teardown. bind works in this order: user name,
 * phone, verification code, both passwords, the countdown view and the region picker. It looks
 * each one up by id and casts it into the target field. Views that receive a listener are also
 * stored with that listener in the InnerUnbinder, whose unbind removes the listeners and nulls the
 * fields. unbind may run once; a second call throws.
 */
package com.obvotix.jiaxin.authorise.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class PhoneRegisterFragment$$ViewBinder<T extends PhoneRegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mUserNameET' and method 'onNameChanged'");
    target.mUserNameET = finder.castView(view, R.id.et_user_name, "field 'mUserNameET'");
    unbinder.userNameView = view;
    ((TextView) view).addTextChangedListener(unbinder.userNameViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        // Forwards text, start, replaced count and inserted count unchanged to the fragment.
        target.onNameChanged(p1, p2, p3, p4);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_name_clear, "field 'mNameClearIV' and method 'onClick'");
    target.mNameClearIV = finder.castView(view, R.id.iv_user_name_clear, "field 'mNameClearIV'");
    unbinder.nameClearView = view;
    // The debouncing listener drops a click that comes too soon after the previous one. All click
    // targets in this binder end in target.onClick with the clicked view, so the fragment branches
    // on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mPhoneET' and method 'onTextChanged'");
    target.mPhoneET = finder.castView(view, R.id.et_register_phone, "field 'mPhoneET'");
    unbinder.phoneView = view;
    ((TextView) view).addTextChangedListener(unbinder.phoneViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        target.onTextChanged(p1, p2, p3, p4);
      }
    });
    // This clear icon is stored as clearView and field mClearIV, separate from the user name's
    // nameClearView; both send clicks to the same onClick.
    view = finder.findRequiredView(source, R.id.iv_register_phone_clear, "field 'mClearIV' and method 'onClick'");
    target.mClearIV = finder.castView(view, R.id.iv_register_phone_clear, "field 'mClearIV'");
    unbinder.clearView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_validate_code, "field 'mValidateET' and method 'onValidateChanged'");
    target.mValidateET = finder.castView(view, R.id.et_validate_code, "field 'mValidateET'");
    unbinder.validateView = view;
    ((TextView) view).addTextChangedListener(unbinder.validateViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        target.onValidateChanged(p1, p2, p3, p4);
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mPwdET' and method 'onPwdChanged'");
    target.mPwdET = finder.castView(view, R.id.et_login_pwd, "field 'mPwdET'");
    unbinder.pwdView = view;
    ((TextView) view).addTextChangedListener(unbinder.pwdViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        target.onPwdChanged(p1, p2, p3, p4);
      }
    });
    // mPwdCB is field-only: it has no listener, so the unbinder stores nothing for it.
    view = finder.findRequiredView(source, R.id.cb_pwd_visible, "field 'mPwdCB'");
    target.mPwdCB = finder.castView(view, R.id.cb_pwd_visible, "field 'mPwdCB'");
    view = finder.findRequiredView(source, R.id.et_login_pwd2, "field 'mPwdET2' and method 'onPwdChanged2'");
    target.mPwdET2 = finder.castView(view, R.id.et_login_pwd2, "field 'mPwdET2'");
    // The confirmation password has its own watcher, stored as pwdConfirmView, which routes
    // changes to onPwdChanged2 rather than onPwdChanged.
    unbinder.pwdConfirmView = view;
    ((TextView) view).addTextChangedListener(unbinder.pwdConfirmViewTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p1) {
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2,
          int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3,
          int p4) {
        target.onPwdChanged2(p1, p2, p3, p4);
      }
    });
    // mPwdCB2 is likewise bound to a field only.
    view = finder.findRequiredView(source, R.id.cb_pwd_visible2, "field 'mPwdCB2'");
    target.mPwdCB2 = finder.castView(view, R.id.cb_pwd_visible2, "field 'mPwdCB2'");
    view = finder.findRequiredView(source, R.id.cdt_get_valiate_code, "field 'mCountTimeCTV' and method 'onClick'");
    target.mCountTimeCTV = finder.castView(view, R.id.cdt_get_valiate_code, "field 'mCountTimeCTV'");
    unbinder.countTimeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // The region code text view is a field with no listener.
    view = finder.findRequiredView(source, R.id.tv_region_code_value, "field 'mRegionCodeTV'");
    target.mRegionCodeTV = finder.castView(view, R.id.tv_region_code_value, "field 'mRegionCodeTV'");
    // The region selector is the opposite case: it has a click listener but no field, so the view
    // is kept only in the unbinder for later detaching.
    view = finder.findRequiredView(source, R.id.rl_region_select, "method 'onClick'");
    unbinder.regionSelectView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // Until unbind runs, the returned unbinder holds the target and every stored view.
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this to supply an InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Records what bind attached so it can be removed later; each TextWatcher field holds the exact
   * instance added to its view, which removeTextChangedListener needs.
   */
  protected static class InnerUnbinder<T extends PhoneRegisterFragment> implements Unbinder {
    private T target;

    View userNameView;

    TextWatcher userNameViewTextWatcher;

    View nameClearView;

    View phoneView;

    TextWatcher phoneViewTextWatcher;

    View clearView;

    View validateView;

    TextWatcher validateViewTextWatcher;

    View pwdView;

    TextWatcher pwdViewTextWatcher;

    View pwdConfirmView;

    TextWatcher pwdConfirmViewTextWatcher;

    View countTimeView;

    View regionSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check turns a repeated call into an
      // IllegalStateException instead of touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each watcher and click listener from the view stored for it, then nulls the matching
     * field. The field-only views mRegionCodeTV, mPwdCB and mPwdCB2 are just nulled, and the
     * field-less region selector only loses its listener.
     */
    protected void unbind(T target) {
      ((TextView) userNameView).removeTextChangedListener(userNameViewTextWatcher);
      target.mUserNameET = null;
      nameClearView.setOnClickListener(null);
      target.mNameClearIV = null;
      ((TextView) phoneView).removeTextChangedListener(phoneViewTextWatcher);
      target.mPhoneET = null;
      clearView.setOnClickListener(null);
      target.mClearIV = null;
      ((TextView) validateView).removeTextChangedListener(validateViewTextWatcher);
      target.mValidateET = null;
      ((TextView) pwdView).removeTextChangedListener(pwdViewTextWatcher);
      target.mPwdET = null;
      target.mPwdCB = null;
      ((TextView) pwdConfirmView).removeTextChangedListener(pwdConfirmViewTextWatcher);
      target.mPwdET2 = null;
      target.mPwdCB2 = null;
      countTimeView.setOnClickListener(null);
      target.mCountTimeCTV = null;
      target.mRegionCodeTV = null;
      regionSelectView.setOnClickListener(null);
    }
  }
}
