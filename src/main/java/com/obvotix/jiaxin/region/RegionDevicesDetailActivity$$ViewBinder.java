/*
 * Binds the detail screen's layout views to the activity's fields and routes clicks on eleven of
 * them to its single onClick method. bind looks up each required view in source, casts it into a
 * field, and attaches a click listener where one is wanted. Every view that gets a listener is
 * also kept on an InnerUnbinder, so unbind can later detach those listeners and null the fields.
 * The returned unbinder keeps the target until unbind is called once; a second call throws.
 */
package com.obvotix.jiaxin.region;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.obvotix.jiaxin.R;

public class RegionDevicesDetailActivity$$ViewBinder<T extends RegionDevicesDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each listener-bearing view can be recorded on it as
    // soon as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field for that error; castView then converts the view to the field's declared type.
    target.tvDeviceSn = finder.castView(finder.findRequiredView(source, R.id.tv_device_sn, "field 'tvDeviceSn'"), R.id.tv_device_sn, "field 'tvDeviceSn'");
    target.tvDeviceIdCopy = finder.castView(finder.findRequiredView(source, R.id.tv_device_id_copy, "field 'tvDeviceIdCopy'"), R.id.tv_device_id_copy, "field 'tvDeviceIdCopy'");
    target.tvDeviceMark = finder.castView(finder.findRequiredView(source, R.id.tv_device_mark, "field 'tvDeviceMark'"), R.id.tv_device_mark, "field 'tvDeviceMark'");
    target.tvDeviceName = finder.castView(finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'"), R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceType = finder.castView(finder.findRequiredView(source, R.id.tv_device_type, "field 'tvDeviceType'"), R.id.tv_device_type, "field 'tvDeviceType'");
    target.tvDeviceBrand = finder.castView(finder.findRequiredView(source, R.id.tv_device_brand, "field 'tvDeviceBrand'"), R.id.tv_device_brand, "field 'tvDeviceBrand'");
    target.tvDeviceModel = finder.castView(finder.findRequiredView(source, R.id.tv_device_model, "field 'tvDeviceModel'"), R.id.tv_device_model, "field 'tvDeviceModel'");
    target.tvDeviceOnline = finder.castView(finder.findRequiredView(source, R.id.tv_device_state_online, "field 'tvDeviceOnline'"), R.id.tv_device_state_online, "field 'tvDeviceOnline'");
    target.tvDeviceState = finder.castView(finder.findRequiredView(source, R.id.tv_device_state, "field 'tvDeviceState'"), R.id.tv_device_state, "field 'tvDeviceState'");
    View view;
    // One lookup serves both the field and the listener, so the description names both.
    view = finder.findRequiredView(source, R.id.rl_relate_camera, "field 'rlRelateCamera' and method 'onClick'");
    target.rlRelateCamera = finder.castView(view, R.id.rl_relate_camera, "field 'rlRelateCamera'");
    // Kept on the unbinder so unbind can remove this listener without reading the activity's
    // field.
    unbinder.rlRelateCameraView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks; like every listener
    // here, it forwards to the one target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rlcommunication_parameter_setting, "field 'rlCommunicationParameterSetting' and method 'onClick'");
    target.rlCommunicationParameterSetting = finder.castView(view, R.id.rlcommunication_parameter_setting, "field 'rlCommunicationParameterSetting'");
    unbinder.rlcommunicationParameterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_run_time_setting, "field 'rlRunTimeSetting' and method 'onClick'");
    target.rlRunTimeSetting = finder.castView(view, R.id.rl_run_time_setting, "field 'rlRunTimeSetting'");
    unbinder.rlRunTimeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type_quantity_setting, "field 'rlTypeQuantitySetting' and method 'onClick'");
    target.rlTypeQuantitySetting = finder.castView(view, R.id.rl_type_quantity_setting, "field 'rlTypeQuantitySetting'");
    unbinder.rlTypeQuantitySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modify_type, "field 'rl_modify_type' and method 'onClick'");
    target.rl_modify_type = finder.castView(view, R.id.rl_modify_type, "field 'rl_modify_type'");
    unbinder.rlModifyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sub_device_list, "field 'rl_sub_device_list' and method 'onClick'");
    target.rl_sub_device_list = finder.castView(view, R.id.rl_sub_device_list, "field 'rl_sub_device_list'");
    unbinder.rlSubDeviceListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // These two views are fields only, with no listener, so nothing is recorded on the unbinder
    // for them.
    target.editContainerLL = finder.castView(finder.findRequiredView(source, R.id.edit_container, "field 'editContainerLL'"), R.id.edit_container, "field 'editContainerLL'");
    target.llSubdeviceConfiguration = finder.castView(finder.findRequiredView(source, R.id.ll_subdevice_configuration, "field 'llSubdeviceConfiguration'"), R.id.ll_subdevice_configuration, "field 'llSubdeviceConfiguration'");
    // The next five views have a click method but no field on the activity, so the unbinder's
    // reference is the only handle kept for clearing their listeners.
    view = finder.findRequiredView(source, R.id.rl_unbind, "method 'onClick'");
    unbinder.rlUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_scan_log, "method 'onClick'");
    unbinder.rlScanLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_modify_name, "method 'onClick'");
    unbinder.rlModifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    unbinder.rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_transfer, "method 'onClick'");
    unbinder.rlTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The unbinder holds the target until unbind is called.
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass that overrides
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view whose click listener must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends RegionDevicesDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private T target;

    View rlRelateCameraView;

    View rlcommunicationParameterSettingView;

    View rlRunTimeSettingView;

    View rlTypeQuantitySettingView;

    View rlModifyTypeView;

    View rlSubDeviceListView;

    View rlUnbindView;

    View rlScanLogView;

    View rlModifyNameView;

    View rlShareView;

    View rlTransferView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind a second time throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) has run, so the guard above catches any later call.
      target = null;
    }

    /**
     * Nulls every bound field and removes every listener set in bind; an overriding subclass can
     * extend this while the final unbind() keeps the guard.
     */
    protected void unbind(T target) {
      target.tvDeviceSn = null;
      target.tvDeviceIdCopy = null;
      target.tvDeviceMark = null;
      target.tvDeviceName = null;
      target.tvDeviceType = null;
      target.tvDeviceBrand = null;
      target.tvDeviceModel = null;
      target.tvDeviceOnline = null;
      target.tvDeviceState = null;
      // Listeners are removed through the unbinder's own view references, which also covers the
      // five views that have no activity field.
      rlRelateCameraView.setOnClickListener(null);
      target.rlRelateCamera = null;
      rlcommunicationParameterSettingView.setOnClickListener(null);
      target.rlCommunicationParameterSetting = null;
      rlRunTimeSettingView.setOnClickListener(null);
      target.rlRunTimeSetting = null;
      rlTypeQuantitySettingView.setOnClickListener(null);
      target.rlTypeQuantitySetting = null;
      rlModifyTypeView.setOnClickListener(null);
      target.rl_modify_type = null;
      rlSubDeviceListView.setOnClickListener(null);
      target.rl_sub_device_list = null;
      target.editContainerLL = null;
      target.llSubdeviceConfiguration = null;
      rlUnbindView.setOnClickListener(null);
      rlScanLogView.setOnClickListener(null);
      rlModifyNameView.setOnClickListener(null);
      rlShareView.setOnClickListener(null);
      rlTransferView.setOnClickListener(null);
    }
  }
}
