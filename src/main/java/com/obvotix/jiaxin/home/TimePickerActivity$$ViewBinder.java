/*
 * Wires a TimePickerActivity's views into its fields, sends clicks on five of them to its single
 * onClick method, and returns an InnerUnbinder that can undo all of it. bind looks up each view by
 * id in source through the Finder, casts it to the field's type and stores it on the target. Views
 * that also get a click listener are kept on the unbinder too, so their listeners can be removed
 * later. bind runs once after the layout is in place, and the returned unbinder may be used once
 * after that.
 */
package com.obvotix.jiaxin.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class TimePickerActivity$$ViewBinder<T extends TimePickerActivity> implements ViewBinder<T> {

  /**
   * The quoted descriptions name the field and method for the Finder's error text when an id is
   * missing or the cast fails. They have no effect on a bind that succeeds.
   */
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.mDayContainer = finder.castView(finder.findRequiredView(source, R.id.rl_time_picker_day_container, "field 'mDayContainer'"), R.id.rl_time_picker_day_container, "field 'mDayContainer'");
    target.mMainView = finder.castView(finder.findRequiredView(source, R.id.rl_main_container, "field 'mMainView'"), R.id.rl_main_container, "field 'mMainView'");
    // The raw view is kept on the unbinder so that unbind can remove its listener without reading
    // the target's field.
    unbinder.tvTimePickerSwitchView = finder.findRequiredView(source, R.id.tv_time_picker_switch, "field 'mSwitchTV' and method 'onClick'");
    target.mSwitchTV = finder.castView(unbinder.tvTimePickerSwitchView, R.id.tv_time_picker_switch, "field 'mSwitchTV'");
    // All five listeners forward to the same target.onClick, which has to tell the views apart by
    // id. The debouncing base class drops a repeat click that arrives before the first one has
    // been handled.
    unbinder.tvTimePickerSwitchView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.etStartTimeView = finder.findRequiredView(source, R.id.et_start_time, "field 'mStartTimeET' and method 'onClick'");
    target.mStartTimeET = finder.castView(unbinder.etStartTimeView, R.id.et_start_time, "field 'mStartTimeET'");
    unbinder.etStartTimeView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.etEndTimeView = finder.findRequiredView(source, R.id.et_end_time, "field 'mEndTimeET' and method 'onClick'");
    target.mEndTimeET = finder.castView(unbinder.etEndTimeView, R.id.et_end_time, "field 'mEndTimeET'");
    unbinder.etEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivTimePickerDeleteView = finder.findRequiredView(source, R.id.iv_time_picker_delete, "field 'mTimeDeleteIV' and method 'onClick'");
    target.mTimeDeleteIV = finder.castView(unbinder.ivTimePickerDeleteView, R.id.iv_time_picker_delete, "field 'mTimeDeleteIV'");
    unbinder.ivTimePickerDeleteView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container gets no listener, so only its field is set and nothing is kept for it on the
    // unbinder.
    target.mMonthContainer = finder.castView(finder.findRequiredView(source, R.id.rl_time_picker_month_container, "field 'mMonthContainer'"), R.id.rl_time_picker_month_container, "field 'mMonthContainer'");
    unbinder.etTimePickerMonthView = finder.findRequiredView(source, R.id.et_time_picker_month, "field 'mMonthPickerET' and method 'onClick'");
    target.mMonthPickerET = finder.castView(unbinder.etTimePickerMonthView, R.id.et_time_picker_month, "field 'mMonthPickerET'");
    unbinder.etTimePickerMonthView.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /** Creates a unbinder which can be used to unbind the target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Protected so a subclass of this binder can return its own InnerUnbinder, for instance one
    // that overrides unbind(T).
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the five views that carry listeners. These are
   * package-visible fields because bind fills them in after construction.
   */
  protected static class InnerUnbinder<T extends TimePickerActivity> implements Unbinder {
    private T target;

    View tvTimePickerSwitchView;

    View etStartTimeView;

    View etEndTimeView;

    View ivTimePickerDeleteView;

    View etTimePickerMonthView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // running on cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and marks this unbinder as used.
      target = null;
    }

    /**
     * Clears in the same order bind assigned. Each listener is removed from the view held here
     * before the matching target field is nulled. Any binding added to bind needs a matching line
     * here, or its view and listener stay referenced.
     */
    protected void unbind(T target) {
      target.mDayContainer = null;
      target.mMainView = null;
      tvTimePickerSwitchView.setOnClickListener(null);
      target.mSwitchTV = null;
      etStartTimeView.setOnClickListener(null);
      target.mStartTimeET = null;
      etEndTimeView.setOnClickListener(null);
      target.mEndTimeET = null;
      ivTimePickerDeleteView.setOnClickListener(null);
      target.mTimeDeleteIV = null;
      target.mMonthContainer = null;
      etTimePickerMonthView.setOnClickListener(null);
      target.mMonthPickerET = null;
    }
  }
}
