/*
 * Connects UserInfoActivity to its layout: bind stores the user-name and password rows and the two
 * phone text views in the activity's fields, and routes clicks on both rows to its onClick. The
 * unbinder keeps the two clickable rows so unbind can clear their listeners and all four fields.
 * unbind may run only once.
 */
package com.obvotix.jiaxin.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with its quoted description when the id is missing, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onClick'");
    target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    unbinder.llUserNameView = view;
    // Rapid repeat taps are filtered before the clicked view is passed on, unchanged, to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onClick'");
    target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
    unbinder.llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_text, "field 'tvPhoneText'");
    target.tvPhoneText = finder.castView(view, R.id.tv_phone_text, "field 'tvPhoneText'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    View llUserNameView;

    View llPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // target is nulled after the first unbind, so a second call throws rather than touching
      // views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      llUserNameView.setOnClickListener(null);
      target.llUserName = null;
      llPasswordView.setOnClickListener(null);
      target.llPassword = null;
      target.tvPhoneText = null;
      target.tvPhoneNumber = null;
    }
  }
}
