/*
 * Binds AboutActivity's version, build, branch and contact views to ten of its fields and sends
 * clicks on three containers to its onClick, then returns an InnerUnbinder that undoes this. Each
 * view is found by id in source, cast to the field's type and assigned. The three clickable views
 * are also kept on the unbinder so their listeners can be removed. The logo container gets a
 * listener but no field.
 */
package com.obvotix.jiaxin.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {

  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // A plain field with no listener is set in one nested call: the required view is found and
    // cast at once, and either step failing reports the quoted field name.
    target.versionTv = finder.castView(finder.findRequiredView(source, R.id.tv_version_name, "field 'versionTv'"), R.id.tv_version_name, "field 'versionTv'");
    target.checkVersionTv = finder.castView(finder.findRequiredView(source, R.id.tv_check_version_name, "field 'checkVersionTv'"), R.id.tv_check_version_name, "field 'checkVersionTv'");
    target.versionCodeTv = finder.castView(finder.findRequiredView(source, R.id.tv_check_version_code, "field 'versionCodeTv'"), R.id.tv_check_version_code, "field 'versionCodeTv'");
    target.serviceEmailTv = finder.castView(finder.findRequiredView(source, R.id.contact_email, "field 'serviceEmailTv'"), R.id.contact_email, "field 'serviceEmailTv'");
    // Found first and held, so the same instance gets both the field and the click listener.
    unbinder.llCheckContainerView = finder.findRequiredView(source, R.id.ll_check_container, "field 'checkContainerLL' and method 'onClick'");
    target.checkContainerLL = finder.castView(unbinder.llCheckContainerView, R.id.ll_check_container, "field 'checkContainerLL'");
    unbinder.llCheckContainerView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.llEmailContainerView = finder.findRequiredView(source, R.id.ll_email_container, "field 'mContainer' and method 'onClick'");
    target.mContainer = finder.castView(unbinder.llEmailContainerView, R.id.ll_email_container, "field 'mContainer'");
    unbinder.llEmailContainerView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBuildContainerLL = finder.castView(finder.findRequiredView(source, R.id.ll_build_time, "field 'mBuildContainerLL'"), R.id.ll_build_time, "field 'mBuildContainerLL'");
    target.mBranchContainerLL = finder.castView(finder.findRequiredView(source, R.id.ll_branch_name, "field 'mBranchContainerLL'"), R.id.ll_branch_name, "field 'mBranchContainerLL'");
    target.mTimeTV = finder.castView(finder.findRequiredView(source, R.id.time_value, "field 'mTimeTV'"), R.id.time_value, "field 'mTimeTV'");
    target.mBranchTV = finder.castView(finder.findRequiredView(source, R.id.tv_branch_value, "field 'mBranchTV'"), R.id.tv_branch_value, "field 'mBranchTV'");
    // Only a listener is bound here. The description names just the method, the view is held
    // solely by the unbinder, and no target field is assigned.
    unbinder.llLogoContainerView = finder.findRequiredView(source, R.id.ll_logo_container, "method 'onClick'");
    // All three listeners call the same target.onClick, which decides by view id what to do.
    unbinder.llLogoContainerView.setOnClickListener(new DebouncingOnClickListener() {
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
   * Keeps the target and the three listener-bearing views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends AboutActivity> implements Unbinder {
    private T target;

    View llCheckContainerView;

    View llEmailContainerView;

    View llLogoContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // target becomes null after the first unbind, so calling it again throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the ten target fields and removes the three click listeners, including the logo one,
     * which has no field to clear.
     */
    protected void unbind(T target) {
      target.versionTv = null;
      target.checkVersionTv = null;
      target.versionCodeTv = null;
      target.serviceEmailTv = null;
      llCheckContainerView.setOnClickListener(null);
      target.checkContainerLL = null;
      llEmailContainerView.setOnClickListener(null);
      target.mContainer = null;
      target.mBuildContainerLL = null;
      target.mBranchContainerLL = null;
      target.mTimeTV = null;
      target.mBranchTV = null;
      llLogoContainerView.setOnClickListener(null);
    }
  }
}
