/*
 * Wires DeviceTransActivity's layout views to its fields and event methods through ButterKnife.
 * bind looks up each view by id in the source and casts it into the matching target field. It
 * gives clickable views debounced click listeners that forward to target.onClick, and gives the
 * phone and email fields text watchers that forward onTextChanged to onPhoneTextChanged or
 * onEmailChanged. The returned InnerUnbinder keeps every view that got a listener, plus both
 * watcher instances, so that unbind can detach them and null the target fields. It accepts only
 * one unbind per bind.
 */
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

public class DeviceTransActivity$$ViewBinder<T extends DeviceTransActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call passes a description naming the field or method, so a missing id
   * gives an error that says which binding failed. castView then fits the view to the field's type
   * under the same description.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view given a listener can be recorded
    // on it as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.mCurPwdET = finder.castView(finder.findRequiredView(source, R.id.et_cur_pwd, "field 'mCurPwdET'"), R.id.et_cur_pwd, "field 'mCurPwdET'");
    // This view backs both a field and a click handler, so it is held in view once and then cast,
    // stored on the unbinder and given its listener.
    view = finder.findRequiredView(source, R.id.ctv_get_verify_code, "field 'mCountTimeCTV' and method 'onClick'");
    target.mCountTimeCTV = finder.castView(view, R.id.ctv_get_verify_code, "field 'mCountTimeCTV'");
    unbinder.getVerifyCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. Every
    // clickable view here calls the same target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPhoneLayout = finder.castView(finder.findRequiredView(source, R.id.ll_member_phone, "field 'mPhoneLayout'"), R.id.ll_member_phone, "field 'mPhoneLayout'");
    view = finder.findRequiredView(source, R.id.tv_area_code, "field 'mAreaCode' and method 'onClick'");
    target.mAreaCode = finder.castView(view, R.id.tv_area_code, "field 'mAreaCode'");
    unbinder.areaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_member_phone, "field 'mPhoneET' and method 'onPhoneTextChanged'");
    target.mPhoneET = finder.castView(view, R.id.et_member_phone, "field 'mPhoneET'");
    // The watcher is stored on the unbinder as the exact instance added, because
    // removeTextChangedListener removes by instance; passing a new watcher there would remove
    // nothing.
    unbinder.phoneView = view;
    ((TextView) view).addTextChangedListener(unbinder.phoneViewTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneTextChanged(s, start, before, count);
      }

      // Only onTextChanged is forwarded; TextWatcher requires the before and after callbacks, and
      // they do nothing here.
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    target.mVerifyCodeET = finder.castView(finder.findRequiredView(source, R.id.et_member_verify_code, "field 'mVerifyCodeET'"), R.id.et_member_verify_code, "field 'mVerifyCodeET'");
    // Same pattern as the phone field, with its own watcher instance that forwards to
    // onEmailChanged.
    view = finder.findRequiredView(source, R.id.et_member_email, "field 'mEmailET' and method 'onEmailChanged'");
    target.mEmailET = finder.castView(view, R.id.et_member_email, "field 'mEmailET'");
    unbinder.emailView = view;
    ((TextView) view).addTextChangedListener(unbinder.emailViewTextWatcher = new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email_switch, "field 'mEmailSwitchTV' and method 'onClick'");
    target.mEmailSwitchTV = finder.castView(view, R.id.tv_email_switch, "field 'mEmailSwitchTV'");
    unbinder.emailSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_finish, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = finder.castView(view, R.id.btn_add_finish, "field 'mFinishBtn'");
    unbinder.finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last views only fill fields, so they are neither recorded on the unbinder nor given
    // listeners.
    target.mDeviceLL = finder.castView(finder.findRequiredView(source, R.id.ll_device_container, "field 'mDeviceLL'"), R.id.ll_device_container, "field 'mDeviceLL'");
    target.mNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_name_value, "field 'mNameTv'"), R.id.tv_name_value, "field 'mNameTv'");
    target.mSnTv = finder.castView(finder.findRequiredView(source, R.id.tv_sn_value, "field 'mSnTv'"), R.id.tv_sn_value, "field 'mSnTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind, plus the views and watchers that need detaching. The view
   * fields are package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends DeviceTransActivity> implements Unbinder {
    private T target;

    View getVerifyCodeView;

    View areaCodeView;

    View phoneView;

    TextWatcher phoneViewTextWatcher;

    View emailView;

    TextWatcher emailViewTextWatcher;

    View emailSwitchView;

    View finishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard always runs: target is cleared after the first call, so a
     * second call throws IllegalStateException. Subclasses change the clearing through unbind(T)
     * instead.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Removes each listener and watcher so the views stop calling back into the target, and nulls
     * every bound field. Field-only views are just nulled.
     */
    protected void unbind(T target) {
      target.mCurPwdET = null;

      getVerifyCodeView.setOnClickListener(null);
      target.mCountTimeCTV = null;
      target.mPhoneLayout = null;

      areaCodeView.setOnClickListener(null);
      target.mAreaCode = null;

      ((TextView) phoneView).removeTextChangedListener(phoneViewTextWatcher);
      target.mPhoneET = null;
      target.mVerifyCodeET = null;

      ((TextView) emailView).removeTextChangedListener(emailViewTextWatcher);
      target.mEmailET = null;

      emailSwitchView.setOnClickListener(null);
      target.mEmailSwitchTV = null;

      finishView.setOnClickListener(null);
      target.mFinishBtn = null;
      target.mDeviceLL = null;
      target.mNameTv = null;
      target.mSnTv = null;
    }
  }
}
