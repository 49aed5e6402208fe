/*
 * Wires the serial-settings screen's views to its activity and removes that wiring again. bind
 * looks up each required view by id, casts it into the activity's field and sends the submit
 * button's clicks to the activity's onClick. The returned InnerUnbinder keeps the button so unbind
 * can detach its listener and clear the fields, and it can be used once only.
 */
package com.obvotix.jiaxin.region;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class ModifyDeviceParameterActivity$$ViewBinder<T extends ModifyDeviceParameterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the layout lacks the id, so a missing widget fails here at bind
    // time instead of later as a null field.
    target.spinner_baud_rate = finder.castView(finder.findRequiredView(source, R.id.spinner_baud_rate, "field 'spinner_baud_rate'"), R.id.spinner_baud_rate, "field 'spinner_baud_rate'");
    target.spinner_data_bits = finder.castView(finder.findRequiredView(source, R.id.spinner_data_bits, "field 'spinner_data_bits'"), R.id.spinner_data_bits, "field 'spinner_data_bits'");
    target.spinner_parity = finder.castView(finder.findRequiredView(source, R.id.spinner_parity, "field 'spinner_parity'"), R.id.spinner_parity, "field 'spinner_parity'");
    target.spinner_stop_bits = finder.castView(finder.findRequiredView(source, R.id.spinner_stop_bits, "field 'spinner_stop_bits'"), R.id.spinner_stop_bits, "field 'spinner_stop_bits'");
    target.et_baud_rate = finder.castView(finder.findRequiredView(source, R.id.et_baud_rate, "field 'et_baud_rate'"), R.id.et_baud_rate, "field 'et_baud_rate'");
    unbinder.btnAddRegion = finder.findRequiredView(source, R.id.btn_add_region, "method 'onClick'");
    // The debouncing listener drops a click that follows another too closely, before it reaches
    // onClick.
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

  protected static class InnerUnbinder<T extends ModifyDeviceParameterActivity> implements Unbinder {
    private T target;

    View btnAddRegion;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.spinner_baud_rate = null;
      target.spinner_data_bits = null;
      target.spinner_parity = null;
      target.spinner_stop_bits = null;
      target.et_baud_rate = null;

      btnAddRegion.setOnClickListener(null);
    }
  }
}
