/*
 * Wires the login screen's views into a LoginActivity instance and later removes that wiring. bind
 * looks up each required view id in the source and stores the cast view in the matching activity
 * field. It attaches text watchers or click listeners that forward into the activity's
 * onPhoneTextChanged, onPwdTextChanged, onEmailChanged, onEmailPwdChanged and onClick. Every view
 * that gets a listener is also kept in the InnerUnbinder returned by bind, along with each
 * TextWatcher instance, so unbind can detach exactly those listeners and null the activity fields.
 * bind must run before the activity reads any bound field, and unbind may run only once per bind.
 */
package com.obvotix.jiaxin.authorise.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

/**
 * The type parameter lets a subclass of LoginActivity reuse these bindings, because every field
 * and callback is reached through T.
 */
@SuppressWarnings("ALL")
public class LoginActivity$$ViewBinder<T extends com.obvotix.jiaxin.authorise.login.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view and listener can be recorded in it as soon
    // as it is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws with the description string when the id is absent from the source,
    // and castView throws when the view is not of the field's type, so a layout missing any of
    // these ids cannot be bound at all.
    target.mPhoneContainerLL = finder.castView(finder.findRequiredView(source, R.id.ll_phone_container, "field 'mPhoneContainerLL'"), R.id.ll_phone_container, "field 'mPhoneContainerLL'");
    View view;
    // One local view variable is reused for every binding that needs both a field and a listener,
    // so it must be stored in the unbinder before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.et_account_login, "field 'mPhoneET' and method 'onPhoneTextChanged'");
    target.mPhoneET = finder.castView(view, R.id.et_account_login, "field 'mPhoneET'");
    // Kept so that unbind can call removeTextChangedListener on this same view.
    unbinder.etAccountLoginView = view;
    ((TextView) view).addTextChangedListener(unbinder.etAccountLoginViewTextWatcher = new TextWatcher() {
      // Only onTextChanged forwards to the activity, matching the TEXT_CHANGED callback it
      // declares; the before and after hooks stay empty.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mPhonePwdET' and method 'onPwdTextChanged'");
    target.mPhonePwdET = finder.castView(view, R.id.et_login_pwd, "field 'mPhonePwdET'");
    unbinder.etLoginPwdView = view;
    ((TextView) view).addTextChangedListener(unbinder.etLoginPwdViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPwdTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIV' and method 'onClick'");
    target.mClearIV = finder.castView(view, R.id.iv_clear, "field 'mClearIV'");
    unbinder.ivClearView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick,
    // and every click binding here funnels into the single target.onClick, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = finder.castView(view, R.id.btn_login, "field 'mLoginBtn'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_area_code, "field 'mAreaCode' and method 'onClick'");
    target.mAreaCode = finder.castView(view, R.id.tv_area_code, "field 'mAreaCode'");
    unbinder.tvAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only assigned to fields, and the unbinder keeps no
    // reference to them.
    target.mPwdCheckCB = finder.castView(finder.findRequiredView(source, R.id.cb_login_pwd, "field 'mPwdCheckCB'"), R.id.cb_login_pwd, "field 'mPwdCheckCB'");
    target.mEmailContainerLL = finder.castView(finder.findRequiredView(source, R.id.ll_email_container, "field 'mEmailContainerLL'"), R.id.ll_email_container, "field 'mEmailContainerLL'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEmailET' and method 'onEmailChanged'");
    target.mEmailET = finder.castView(view, R.id.et_email, "field 'mEmailET'");
    unbinder.etEmailView = view;
    ((TextView) view).addTextChangedListener(unbinder.etEmailViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.iv_email_clear, "field 'mEmailClearIV' and method 'onClick'");
    target.mEmailClearIV = finder.castView(view, R.id.iv_email_clear, "field 'mEmailClearIV'");
    unbinder.ivEmailClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_email_pwd, "field 'mEmailPwdET' and method 'onEmailPwdChanged'");
    target.mEmailPwdET = finder.castView(view, R.id.et_email_pwd, "field 'mEmailPwdET'");
    unbinder.etEmailPwdView = view;
    ((TextView) view).addTextChangedListener(unbinder.etEmailPwdViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailPwdChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    target.mPwdEmailCB = finder.castView(finder.findRequiredView(source, R.id.cb_email_pwd, "field 'mPwdEmailCB'"), R.id.cb_email_pwd, "field 'mPwdEmailCB'");
    target.cbAgree = finder.castView(finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'"), R.id.cbAgree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'mChangeTV' and method 'onClick'");
    target.mChangeTV = finder.castView(view, R.id.tv_change, "field 'mChangeTV'");
    unbinder.tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // These ids have a click handler but no field in the activity, so the unbinder is the only
    // holder of the view.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    unbinder.btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    unbinder.rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onClick'");
    unbinder.tvLoginForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    unbinder.tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    unbinder.tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype that
   * unbinds extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and each view that carries a listener so the bindings can be reversed;
   * a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.obvotix.jiaxin.authorise.login.LoginActivity> implements Unbinder {
    private T target;

    View etAccountLoginView;

    /**
     * The watcher instance must be kept because removeTextChangedListener removes by reference,
     * and a new watcher object would not match the one attached.
     */
    TextWatcher etAccountLoginViewTextWatcher;

    View etLoginPwdView;

    TextWatcher etLoginPwdViewTextWatcher;

    View ivClearView;

    View btnLoginView;

    View tvAreaCodeView;

    View etEmailView;

    TextWatcher etEmailViewTextWatcher;

    View ivEmailClearView;

    View etEmailPwdView;

    TextWatcher etEmailPwdViewTextWatcher;

    View tvChangeView;

    View btnRegisterView;

    View rlBackView;

    View tvLoginForgetPwdView;

    View tvUserAgreementView;

    View tvPrivacyPolicyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Reads target once, throws IllegalStateException on a second call, delegates to the
     * overridable unbind(T), and then drops its reference to the activity.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches every listener added in bind and nulls every bound field, following bind's order;
     * afterwards the activity's view fields are null, so the activity must not read them.
     */
    protected void unbind(T target) {
      target.mPhoneContainerLL = null;
      ((TextView) etAccountLoginView).removeTextChangedListener(etAccountLoginViewTextWatcher);
      target.mPhoneET = null;
      ((TextView) etLoginPwdView).removeTextChangedListener(etLoginPwdViewTextWatcher);
      target.mPhonePwdET = null;
      // Passing null removes the click listener, while the view itself stays in the layout.
      ivClearView.setOnClickListener(null);
      target.mClearIV = null;
      btnLoginView.setOnClickListener(null);
      target.mLoginBtn = null;
      tvAreaCodeView.setOnClickListener(null);
      target.mAreaCode = null;
      target.mPwdCheckCB = null;
      target.mEmailContainerLL = null;
      ((TextView) etEmailView).removeTextChangedListener(etEmailViewTextWatcher);
      target.mEmailET = null;
      ivEmailClearView.setOnClickListener(null);
      target.mEmailClearIV = null;
      ((TextView) etEmailPwdView).removeTextChangedListener(etEmailPwdViewTextWatcher);
      target.mEmailPwdET = null;
      target.mPwdEmailCB = null;
      target.cbAgree = null;
      tvChangeView.setOnClickListener(null);
      target.mChangeTV = null;
      btnRegisterView.setOnClickListener(null);
      rlBackView.setOnClickListener(null);
      tvLoginForgetPwdView.setOnClickListener(null);
      tvUserAgreementView.setOnClickListener(null);
      tvPrivacyPolicyView.setOnClickListener(null);
    }
  }
}
