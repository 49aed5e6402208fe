/*
 * Wires the run-time screen's two text fields, two clear icons and submit button to the activity,
 * and takes that wiring apart again. Each field gets a TextWatcher that forwards only
 * onTextChanged to the matching activity method. The clear icons and the submit button share the
 * activity's onClick, which tells them apart by view id. The InnerUnbinder holds every view and
 * watcher it attached, so unbind can remove exactly those and null the activity's fields; it works
 * once and throws on a second call.
 */
package com.obvotix.jiaxin.region;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class ModifyDeviceRunTimectivity$$ViewBinder<T extends ModifyDeviceRunTimectivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The view is kept as a plain View in the unbinder and also cast into the activity's field.
    // The watcher is stored in the unbinder as it is added, because removeTextChangedListener
    // needs this same instance; a different object would leave it attached.
    unbinder.etUpTimeView = finder.findRequiredView(source, R.id.et_up_time, "field 'etUpTime' and method 'onUpTimeTextChanged'");
    target.etUpTime = finder.castView(unbinder.etUpTimeView, R.id.et_up_time, "field 'etUpTime'");
    ((TextView) unbinder.etUpTimeView).addTextChangedListener(unbinder.etUpTimeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onUpTimeTextChanged(p0, p1, p2, p3);
      }

      // The before and after callbacks are empty, so only text changes during editing reach the
      // activity.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    // Same wiring for the down-time field and onDownTimeTextChanged.
    unbinder.etDownTimeView = finder.findRequiredView(source, R.id.et_down_time, "field 'etDownTime' and method 'onDownTimeTextChanged'");
    target.etDownTime = finder.castView(unbinder.etDownTimeView, R.id.et_down_time, "field 'etDownTime'");
    ((TextView) unbinder.etDownTimeView).addTextChangedListener(unbinder.etDownTimeViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDownTimeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    unbinder.ivUpClearView = finder.findRequiredView(source, R.id.iv_up_clear, "field 'ivUpClear' and method 'onClick'");
    target.ivUpClear = finder.castView(unbinder.ivUpClearView, R.id.iv_up_clear, "field 'ivUpClear'");
    // Clicks on both clear icons and on the submit button are debounced and then handed to the
    // same onClick.
    unbinder.ivUpClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivDownClearView = finder.findRequiredView(source, R.id.iv_down_clear, "field 'ivDownClear' and method 'onClick'");
    target.ivDownClear = finder.castView(unbinder.ivDownClearView, R.id.iv_down_clear, "field 'ivDownClear'");
    unbinder.ivDownClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.btnAddRegion = finder.findRequiredView(source, R.id.btn_add_region, "method 'onClick'");
    unbinder.btnAddRegion.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyDeviceRunTimectivity> implements Unbinder {
    private T target;

    View etUpTimeView;

    TextWatcher etUpTimeViewTextWatcher;

    View etDownTimeView;

    TextWatcher etDownTimeViewTextWatcher;

    View ivUpClearView;

    View ivDownClearView;

    View btnAddRegion;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The watchers are removed so that later text changes do not call onUpTimeTextChanged or
     * onDownTimeTextChanged, which would then find the icon fields nulled.
     */
    protected void unbind(T target) {
      ((TextView) etUpTimeView).removeTextChangedListener(etUpTimeViewTextWatcher);
      target.etUpTime = null;

      ((TextView) etDownTimeView).removeTextChangedListener(etDownTimeViewTextWatcher);
      target.etDownTime = null;

      ivUpClearView.setOnClickListener(null);
      target.ivUpClear = null;

      ivDownClearView.setOnClickListener(null);
      target.ivDownClear = null;

      btnAddRegion.setOnClickListener(null);
    }
  }
}
