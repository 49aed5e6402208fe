/*
 * Binds AddMemberActivity's phone, verification-code, name and email views to nine of its fields.
 * It sends clicks on four of them to onClick and forwards text changes in the phone and email
 * fields to two callbacks, then returns an InnerUnbinder. Each view is found by id in source and
 * cast to its field type. Views that get a listener or watcher are also stored on the unbinder,
 * along with both TextWatcher instances, because removing a watcher needs the exact object that
 * was added.
 */
package com.obvotix.jiaxin.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class AddMemberActivity$$ViewBinder<T extends AddMemberActivity> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // Found first and held, so the same view instance receives both the field and the click
    // listener.
    unbinder.ctvGetVerifyCodeView = finder.findRequiredView(source, R.id.ctv_get_verify_code, "field 'mCountTimeCTV' and method 'onClick'");
    target.mCountTimeCTV = finder.castView(unbinder.ctvGetVerifyCodeView, R.id.ctv_get_verify_code, "field 'mCountTimeCTV'");
    unbinder.ctvGetVerifyCodeView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPhoneLayout = finder.castView(finder.findRequiredView(source, R.id.ll_member_phone, "field 'mPhoneLayout'"), R.id.ll_member_phone, "field 'mPhoneLayout'");
    unbinder.tvAreaCodeView = finder.findRequiredView(source, R.id.tv_area_code, "field 'mAreaCode' and method 'onClick'");
    target.mAreaCode = finder.castView(unbinder.tvAreaCodeView, R.id.tv_area_code, "field 'mAreaCode'");
    unbinder.tvAreaCodeView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The watcher is stored on the unbinder inside the addTextChangedListener call, so the kept
    // instance is exactly the one registered; unbind hands it back to removeTextChangedListener.
    // The TextView cast relies on the field type castView just checked being a TextView.
    unbinder.etMemberPhoneView = finder.findRequiredView(source, R.id.et_member_phone, "field 'mPhoneET' and method 'onPhoneTextChanged'");
    target.mPhoneET = finder.castView(unbinder.etMemberPhoneView, R.id.et_member_phone, "field 'mPhoneET'");
    ((TextView) unbinder.etMemberPhoneView).addTextChangedListener(unbinder.etMemberPhoneViewTextWatcher = new TextWatcher() {
      // Only onTextChanged is forwarded, with Android's arguments: the text, the start index, the
      // count of replaced characters and the count of new ones. The other two callbacks do
      // nothing.
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPhoneTextChanged(p0, p1, p2, p3);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    });
    // The verification-code and name fields get no listener, so nothing is kept for them on the
    // unbinder.
    target.mVerifyCodeET = finder.castView(finder.findRequiredView(source, R.id.et_member_verify_code, "field 'mVerifyCodeET'"), R.id.et_member_verify_code, "field 'mVerifyCodeET'");
    target.mMemberNameET = finder.castView(finder.findRequiredView(source, R.id.et_member_name, "field 'mMemberNameET'"), R.id.et_member_name, "field 'mMemberNameET'");
    // Same pattern as the phone field: the view, its watcher and the forwarding to onEmailChanged
    // are all kept for unbind.
    unbinder.etMemberEmailView = finder.findRequiredView(source, R.id.et_member_email, "field 'mEmailET' and method 'onEmailChanged'");
    target.mEmailET = finder.castView(unbinder.etMemberEmailView, R.id.et_member_email, "field 'mEmailET'");
    ((TextView) unbinder.etMemberEmailView).addTextChangedListener(unbinder.etMemberEmailViewTextWatcher = new TextWatcher() {
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged(p0, p1, p2, p3);
      }

      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      public void afterTextChanged(Editable p0) {
      }
    });
    unbinder.tvEmailSwitchView = finder.findRequiredView(source, R.id.tv_email_switch, "field 'mEmailSwitchTV' and method 'onClick'");
    target.mEmailSwitchTV = finder.castView(unbinder.tvEmailSwitchView, R.id.tv_email_switch, "field 'mEmailSwitchTV'");
    unbinder.tvEmailSwitchView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish button, like the other three clickable views, sends clicks to the shared onClick,
    // which must tell them apart by id.
    unbinder.btnAddFinishView = finder.findRequiredView(source, R.id.btn_add_finish, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = finder.castView(unbinder.btnAddFinishView, R.id.btn_add_finish, "field 'mFinishBtn'");
    unbinder.btnAddFinishView.setOnClickListener(new DebouncingOnClickListener() {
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

  /**
   * Holds the target, the six views that carry listeners or watchers, and the two watcher
   * instances, all set by bind after construction.
   */
  protected static class InnerUnbinder<T extends AddMemberActivity> implements Unbinder {
    private T target;

    View ctvGetVerifyCodeView;

    View tvAreaCodeView;

    View etMemberPhoneView;

    /**
     * The exact watcher object registered on the phone field; removeTextChangedListener matches by
     * instance, so a new watcher would not remove it.
     */
    TextWatcher etMemberPhoneViewTextWatcher;

    View etMemberEmailView;

    TextWatcher etMemberEmailViewTextWatcher;

    View tvEmailSwitchView;

    View btnAddFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here rather than acting
      // on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order: click listeners are set to null, watchers are removed using
     * the stored instances, and all nine target fields are nulled.
     */
    protected void unbind(T target) {
      ctvGetVerifyCodeView.setOnClickListener(null);
      target.mCountTimeCTV = null;
      target.mPhoneLayout = null;
      tvAreaCodeView.setOnClickListener(null);
      target.mAreaCode = null;
      ((TextView) etMemberPhoneView).removeTextChangedListener(etMemberPhoneViewTextWatcher);
      target.mPhoneET = null;
      target.mVerifyCodeET = null;
      target.mMemberNameET = null;
      ((TextView) etMemberEmailView).removeTextChangedListener(etMemberEmailViewTextWatcher);
      target.mEmailET = null;
      tvEmailSwitchView.setOnClickListener(null);
      target.mEmailSwitchTV = null;
      btnAddFinishView.setOnClickListener(null);
      target.mFinishBtn = null;
    }
  }
}
