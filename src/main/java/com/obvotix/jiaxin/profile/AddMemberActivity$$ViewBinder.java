package com.obvotix.jiaxin.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.widget.CountDownTimeView;

/**
 * Binds AddMemberActivity. The phone and email fields get text watchers rather than click
 * listeners.
 */
public class AddMemberActivity$$ViewBinder<T extends AddMemberActivity> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // A missing id fails here with the quoted description in the exception, so layout ids and
    // field names must be changed together.
    unbinder.view2131296488 = finder.<View>findRequiredView(source, R.id.ctv_get_verify_code, "field 'mCountTimeCTV' and method 'onClick'");
    target.mCountTimeCTV = finder.castView(unbinder.view2131296488, R.id.ctv_get_verify_code, "field 'mCountTimeCTV'");
    unbinder.view2131296488.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneLayout = finder.castView(finder.<View>findRequiredView(source, R.id.ll_member_phone, "field 'mPhoneLayout'"), R.id.ll_member_phone, "field 'mPhoneLayout'");
    unbinder.view2131297322 = finder.<View>findRequiredView(source, R.id.tv_area_code, "field 'mAreaCode' and method 'onClick'");
    target.mAreaCode = finder.castView(unbinder.view2131297322, R.id.tv_area_code, "field 'mAreaCode'");
    unbinder.view2131297322.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.view2131296604 = finder.<View>findRequiredView(source, R.id.et_member_phone, "field 'mPhoneET' and method 'onPhoneTextChanged'");
    target.mPhoneET = finder.castView(unbinder.view2131296604, R.id.et_member_phone, "field 'mPhoneET'");
    ((TextView) unbinder.view2131296604).addTextChangedListener(unbinder.view2131296604TextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChanged(p0, p1, p2, p3);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    });
    target.mVerifyCodeET = finder.castView(finder.<View>findRequiredView(source, R.id.et_member_verify_code, "field 'mVerifyCodeET'"), R.id.et_member_verify_code, "field 'mVerifyCodeET'");
    target.mMemberNameET = finder.castView(finder.<View>findRequiredView(source, R.id.et_member_name, "field 'mMemberNameET'"), R.id.et_member_name, "field 'mMemberNameET'");
    // Same watcher shape as the phone field, routed to onEmailChanged instead.
    unbinder.view2131296602 = finder.<View>findRequiredView(source, R.id.et_member_email, "field 'mEmailET' and method 'onEmailChanged'");
    target.mEmailET = finder.castView(unbinder.view2131296602, R.id.et_member_email, "field 'mEmailET'");
    ((TextView) unbinder.view2131296602).addTextChangedListener(unbinder.view2131296602TextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged(p0, p1, p2, p3);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    });
    unbinder.view2131297372 = finder.<View>findRequiredView(source, R.id.tv_email_switch, "field 'mEmailSwitchTV' and method 'onClick'");
    target.mEmailSwitchTV = finder.castView(unbinder.view2131297372, R.id.tv_email_switch, "field 'mEmailSwitchTV'");
    unbinder.view2131297372.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every clickable view here, including the area code and the verify-code countdown, goes to
    // the one target.onClick.
    unbinder.view2131296407 = finder.<View>findRequiredView(source, R.id.btn_add_finish, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = finder.castView(unbinder.view2131296407, R.id.btn_add_finish, "field 'mFinishBtn'");
    unbinder.view2131296407.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder which can be used to unbind the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddMemberActivity> implements Unbinder {
    private T target;

    View view2131296488;

    View view2131297322;

    View view2131296604;

    TextWatcher view2131296604TextWatcher;

    View view2131296602;

    TextWatcher view2131296602TextWatcher;

    View view2131297372;

    View view2131296407;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: target is nulled after the first call, so calling unbind again throws.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected hook for subclasses, run once from unbind() before target is dropped.
     */
    protected void unbind(T target) {
      view2131296488.setOnClickListener(null);
      target.mCountTimeCTV = null;
      target.mPhoneLayout = null;
      view2131297322.setOnClickListener(null);
      target.mAreaCode = null;
      ((TextView) view2131296604).removeTextChangedListener(view2131296604TextWatcher);
      target.mPhoneET = null;
      target.mVerifyCodeET = null;
      target.mMemberNameET = null;
      ((TextView) view2131296602).removeTextChangedListener(view2131296602TextWatcher);
      target.mEmailET = null;
      view2131297372.setOnClickListener(null);
      target.mEmailSwitchTV = null;
      view2131296407.setOnClickListener(null);
      target.mFinishBtn = null;
    }
  }
}
