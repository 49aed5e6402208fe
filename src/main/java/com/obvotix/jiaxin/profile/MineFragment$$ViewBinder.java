/*
 * Wires the views of MineFragment's layout into its fields and its click handler through
 * ButterKnife, and undoes that wiring later. bind looks up each id in the source and assigns the
 * cast view to the matching field. For clickable rows it also keeps the view in the unbinder and
 * attaches a debounced listener that forwards to target.onClick. The returned InnerUnbinder holds
 * those views so unbind can detach the listeners and null the fields; it may run only once.
 */
package com.obvotix.jiaxin.profile;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvotix.jiaxin.R;

public class MineFragment$$ViewBinder<T extends com.obvotix.jiaxin.profile.MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout, so every id here must exist in the inflated view; castView then casts the view to
    // the field's type.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.ll_mine_user_info, "field 'llUserInfo' and method 'onClick'");
    target.llUserInfo = finder.castView(view, R.id.ll_mine_user_info, "field 'llUserInfo'");
    unbinder.llUserInfoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread. All seven listeners forward to the same onClick, which tells
    // the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onClick'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'");
    unbinder.llHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_device, "field 'llDevice' and method 'onClick'");
    target.llDevice = finder.castView(view, R.id.ll_device, "field 'llDevice'");
    unbinder.llDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_settings, "field 'llSettings' and method 'onClick'");
    target.llSettings = finder.castView(view, R.id.ll_settings, "field 'llSettings'");
    unbinder.llSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onClick'");
    target.btnLoginOut = finder.castView(view, R.id.btn_login_out, "field 'btnLoginOut'");
    unbinder.btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // top_view is kept as a plain View with no listener, so unbind only has to clear the field.
    view = finder.findRequiredView(source, R.id.top_view, "field 'top_view'");
    target.top_view = view;
    // ll_message and ll_about_us get a click listener but no field; the unbinder keeps their views
    // solely so it can remove those listeners.
    view = finder.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    unbinder.llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    unbinder.llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that received a listener; a null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.obvotix.jiaxin.profile.MineFragment> implements Unbinder {
    private T target;

    View llUserInfoView;

    View llHomeView;

    View llDeviceView;

    View llSettingsView;

    View btnLoginOutView;

    View llMessageView;

    View llAboutUsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each listener is cleared before its field is dropped, so the views stop calling into the
     * fragment; the two rows without fields only lose their listeners.
     */
    protected void unbind(T target) {
      target.ivUserIcon = null;
      target.tvUserName = null;
      target.tvUserPhone = null;
      llUserInfoView.setOnClickListener(null);
      target.llUserInfo = null;
      llHomeView.setOnClickListener(null);
      target.llHome = null;
      llDeviceView.setOnClickListener(null);
      target.llDevice = null;
      llSettingsView.setOnClickListener(null);
      target.llSettings = null;
      btnLoginOutView.setOnClickListener(null);
      target.btnLoginOut = null;
      target.top_view = null;
      llMessageView.setOnClickListener(null);
      llAboutUsView.setOnClickListener(null);
    }
  }
}
