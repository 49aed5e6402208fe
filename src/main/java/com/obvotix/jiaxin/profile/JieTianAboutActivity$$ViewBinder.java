/*
 * Binds JieTianAboutActivity's views to its fields and click handler via ButterKnife. bind fills
 * ten view fields, each looked up and cast by id. It gives three containers debounced click
 * listeners that all call target.onClick, which tells them apart by view id. The logo container is
 * bound for its click only and has no field. InnerUnbinder records the three clickable views so
 * unbind can clear their listeners and null the fields, and it rejects a second unbind.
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

public class JieTianAboutActivity$$ViewBinder<T extends JieTianAboutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so clickable views can be recorded as they are bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.versionTv = finder.castView(finder.findRequiredView(source, R.id.tv_version_name, "field 'versionTv'"), R.id.tv_version_name, "field 'versionTv'");
    target.checkVersionTv = finder.castView(finder.findRequiredView(source, R.id.tv_check_version_name, "field 'checkVersionTv'"), R.id.tv_check_version_name, "field 'checkVersionTv'");
    target.versionCodeTv = finder.castView(finder.findRequiredView(source, R.id.tv_check_version_code, "field 'versionCodeTv'"), R.id.tv_check_version_code, "field 'versionCodeTv'");
    target.serviceEmailTv = finder.castView(finder.findRequiredView(source, R.id.contact_email, "field 'serviceEmailTv'"), R.id.contact_email, "field 'serviceEmailTv'");
    // A view that is both a field and a click target is found once, then cast for the field, saved
    // for unbind and given its listener.
    view = finder.findRequiredView(source, R.id.ll_check_container, "field 'checkContainerLL' and method 'onClick'");
    target.checkContainerLL = finder.castView(view, R.id.ll_check_container, "field 'checkContainerLL'");
    unbinder.checkContainerView = view;
    // The debounced listener drops quick repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_email_container, "field 'mContainer' and method 'onClick'");
    target.mContainer = finder.castView(view, R.id.ll_email_container, "field 'mContainer'");
    unbinder.emailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBuildContainerLL = finder.castView(finder.findRequiredView(source, R.id.ll_build_time, "field 'mBuildContainerLL'"), R.id.ll_build_time, "field 'mBuildContainerLL'");
    target.mBranchContainerLL = finder.castView(finder.findRequiredView(source, R.id.ll_branch_name, "field 'mBranchContainerLL'"), R.id.ll_branch_name, "field 'mBranchContainerLL'");
    target.mTimeTV = finder.castView(finder.findRequiredView(source, R.id.time_value, "field 'mTimeTV'"), R.id.time_value, "field 'mTimeTV'");
    target.mBranchTV = finder.castView(finder.findRequiredView(source, R.id.tv_branch_value, "field 'mBranchTV'"), R.id.tv_branch_value, "field 'mBranchTV'");
    // The description names only the method, since this view has no field; it is kept solely on
    // the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.ll_logo_container, "method 'onClick'");
    unbinder.logoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbind and the three views whose click listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends JieTianAboutActivity> implements Unbinder {
    private T target;

    View checkContainerView;

    View emailContainerView;

    View logoContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after the first call, so calling unbind again throws instead of
     * touching the activity twice.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(target);

      this.target = null;
    }

    /**
     * Clears the three click listeners and nulls the ten fields; the logo view has no field, so
     * only its listener is cleared.
     */
    protected void unbind(T target) {
      target.versionTv = null;
      target.checkVersionTv = null;
      target.versionCodeTv = null;
      target.serviceEmailTv = null;
      checkContainerView.setOnClickListener(null);
      target.checkContainerLL = null;
      emailContainerView.setOnClickListener(null);
      target.mContainer = null;
      target.mBuildContainerLL = null;
      target.mBranchContainerLL = null;
      target.mTimeTV = null;
      target.mBranchTV = null;
      logoContainerView.setOnClickListener(null);
    }
  }
}
