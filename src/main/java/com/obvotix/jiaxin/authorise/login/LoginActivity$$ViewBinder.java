package com.obvotix.jiaxin.authorise.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

@SuppressWarnings("ALL")
public class LoginActivity$$ViewBinder<T extends com.obvotix.jiaxin.authorise.login.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each listener-carrying view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent, so every id bound here must exist in the
    // inflated layout.
    target.mPhoneContainerLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone_container, "field 'mPhoneContainerLL'"), R.id.ll_phone_container, "field 'mPhoneContainerLL'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_account_login, "field 'mPhoneET' and method 'onPhoneTextChanged'");
    target.mPhoneET = (EditText) finder.castView(view, R.id.et_account_login, "field 'mPhoneET'");
    unbinder.view2131296581 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296581TextWatcher = new TextWatcher() {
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
    view = (View) finder.findRequiredView(source, R.id.et_login_pwd, "field 'mPhonePwdET' and method 'onPwdTextChanged'");
    target.mPhonePwdET = (EditText) finder.castView(view, R.id.et_login_pwd, "field 'mPhonePwdET'");
    unbinder.view2131296598 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296598TextWatcher = new TextWatcher() {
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
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIV' and method 'onClick'");
    target.mClearIV = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIV'");
    unbinder.view2131296726 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick, which then
    // applies its own ClickUtils check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = (CardView) finder.castView(view, R.id.btn_login, "field 'mLoginBtn'");
    unbinder.view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_area_code, "field 'mAreaCode' and method 'onClick'");
    target.mAreaCode = (TextView) finder.castView(view, R.id.tv_area_code, "field 'mAreaCode'");
    unbinder.view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Bound as a field only. LoginActivity attaches the check listener itself in onCreate.
    target.mPwdCheckCB = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_login_pwd, "field 'mPwdCheckCB'"), R.id.cb_login_pwd, "field 'mPwdCheckCB'");
    target.mEmailContainerLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_email_container, "field 'mEmailContainerLL'"), R.id.ll_email_container, "field 'mEmailContainerLL'");
    view = (View) finder.findRequiredView(source, R.id.et_email, "field 'mEmailET' and method 'onEmailChanged'");
    target.mEmailET = (EditText) finder.castView(view, R.id.et_email, "field 'mEmailET'");
    unbinder.view2131296590 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296590TextWatcher = new TextWatcher() {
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
    view = (View) finder.findRequiredView(source, R.id.iv_email_clear, "field 'mEmailClearIV' and method 'onClick'");
    target.mEmailClearIV = (ImageView) finder.castView(view, R.id.iv_email_clear, "field 'mEmailClearIV'");
    unbinder.view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_email_pwd, "field 'mEmailPwdET' and method 'onEmailPwmdChanged'");
    target.mEmailPwdET = (EditText) finder.castView(view, R.id.et_email_pwd, "field 'mEmailPwdET'");
    unbinder.view2131296591 = view;
    ((TextView) view).addTextChangedListener(unbinder.view2131296591TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailPwmdChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    target.mPwdEmailCB = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_email_pwd, "field 'mPwdEmailCB'"), R.id.cb_email_pwd, "field 'mPwdEmailCB'");
    target.cbAgree = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'"), R.id.cbAgree, "field 'cbAgree'");
    view = (View) finder.findRequiredView(source, R.id.tv_change, "field 'mChangeTV' and method 'onClick'");
    target.mChangeTV = (TextView) finder.castView(view, R.id.tv_change, "field 'mChangeTV'");
    unbinder.view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Bound only for the click, with no matching field in LoginActivity.
    view = (View) finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    unbinder.view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlBack, "method 'onClick'");
    unbinder.view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_login_forget_pwd, "method 'onClick'");
    unbinder.view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    unbinder.view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    unbinder.view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a listener, so unbind can clear both.
   */
  protected static class InnerUnbinder<T extends com.obvotix.jiaxin.authorise.login.LoginActivity> implements Unbinder {
    private T target;

    View view2131296581;

    TextWatcher view2131296581TextWatcher;

    View view2131296598;

    TextWatcher view2131296598TextWatcher;

    View view2131296726;

    View view2131296417;

    View view2131297322;

    View view2131296590;

    TextWatcher view2131296590TextWatcher;

    View view2131296734;

    View view2131296591;

    TextWatcher view2131296591TextWatcher;

    View view2131297331;

    View view2131296422;

    View view2131297050;

    View view2131297398;

    View view2131297482;

    View view2131297430;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws, since the target is set to null after the first.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Sets every bound field to null so the activity stops referencing its views, and removes
     * click listeners from the stored views.
     */
    protected void unbind(T target) {
      target.mPhoneContainerLL = null;
      ((TextView) view2131296581).removeTextChangedListener(view2131296581TextWatcher);
      target.mPhoneET = null;
      ((TextView) view2131296598).removeTextChangedListener(view2131296598TextWatcher);
      target.mPhonePwdET = null;
      view2131296726.setOnClickListener(null);
      target.mClearIV = null;
      view2131296417.setOnClickListener(null);
      target.mLoginBtn = null;
      view2131297322.setOnClickListener(null);
      target.mAreaCode = null;
      target.mPwdCheckCB = null;
      target.mEmailContainerLL = null;
      ((TextView) view2131296590).removeTextChangedListener(view2131296590TextWatcher);
      target.mEmailET = null;
      view2131296734.setOnClickListener(null);
      target.mEmailClearIV = null;
      ((TextView) view2131296591).removeTextChangedListener(view2131296591TextWatcher);
      target.mEmailPwdET = null;
      target.mPwdEmailCB = null;
      target.cbAgree = null;
      view2131297331.setOnClickListener(null);
      target.mChangeTV = null;
      view2131296422.setOnClickListener(null);
      view2131297050.setOnClickListener(null);
      view2131297398.setOnClickListener(null);
      view2131297482.setOnClickListener(null);
      view2131297430.setOnClickListener(null);
    }
  }
}
