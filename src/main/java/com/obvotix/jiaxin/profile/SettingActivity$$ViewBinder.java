/*
 * Connects SettingActivity to its layout for ButterKnife: bind looks up each view by id, stores
 * the typed ones in the activity's fields and wires every clickable row to the activity's single
 * onClick, which then branches on the view id. InnerUnbinder keeps the clickable views it needs so
 * unbind can later drop their listeners and clear the fields. unbind must be called only once,
 * after bind.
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

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted description when the id is missing from source, so
   * every id here must exist in the bound layout. Views that only take a click, such as
   * ll_version_update, get no field on the activity, only a slot in the unbinder.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_lang, "field 'llLang' and method 'onClick'");
    target.llLang = finder.castView(view, R.id.ll_lang, "field 'llLang'");
    unbinder.llLangView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs;
    // SettingActivity.onClick adds its own repeat check by id on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lang, "field 'tvLang'");
    target.tvLang = finder.castView(view, R.id.tv_lang, "field 'tvLang'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_device_tran, "field 'llDeviceTran' and method 'onClick'");
    target.llDeviceTran = finder.castView(view, R.id.ll_device_tran, "field 'llDeviceTran'");
    unbinder.llDeviceTranView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
    unbinder.llVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    unbinder.tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    unbinder.tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhuxiao_zhanghao, "method 'onClick'");
    unbinder.llZhuxiaoZhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the clickable views so their listeners can be removed later; four of
   * these views have no field on the activity, so this is the only place they are kept.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    View llLangView;

    View llDeviceTranView;

    View llVersionUpdateView;

    View tvUserAgreementView;

    View tvPrivacyPolicyView;

    View llZhuxiaoZhanghaoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails instead of touching views
      // that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes each click listener, which refers back to the activity, and nulls the bound fields;
     * after this the activity's view fields read null.
     */
    protected void unbind(T target) {
      llLangView.setOnClickListener(null);
      target.llLang = null;
      target.tvLang = null;
      target.tvVersion = null;
      llDeviceTranView.setOnClickListener(null);
      target.llDeviceTran = null;
      llVersionUpdateView.setOnClickListener(null);
      tvUserAgreementView.setOnClickListener(null);
      tvPrivacyPolicyView.setOnClickListener(null);
      llZhuxiaoZhanghaoView.setOnClickListener(null);
    }
  }
}
