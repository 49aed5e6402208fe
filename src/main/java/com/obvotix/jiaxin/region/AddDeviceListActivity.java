/*
 * Fetches all the account's devices, keeps the ones with a camera serial number and shows them as
 * a checkable list, with the region's current cameras pre-checked. cameras holds the kept devices
 * in row order, so the position of a checked row indexes it. Saving walks those positions, posts
 * their ids joined by commas together with the area id, and on success returns the chosen devices.
 * The save button is enabled in the load callback.
 */
package com.obvotix.jiaxin.region;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.region.service.RegionService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Lists the account's cameras with a check on those the region ("areaId") has ("cameraList").
 * Saving stores the checked ones as the region's cameras and returns 100 with them as
 * "selectedCameraList".
 */
public class AddDeviceListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Devices with a camera serial number, in the same order as the list rows.
     */
    private final List<RegionDeviceInfo> cameras = new ArrayList<>();
    /**
     * Null when the intent has no "cameraList"; then no row starts checked.
     */
    private List<RegionDeviceInfo> regionCameras;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_list);
        setBarTitleText(getString(R.string.region_add_device));
        // Unchecked cast of the serializable extra to a device list.
        regionCameras = (List<RegionDeviceInfo>) getIntent().getSerializableExtra("cameraList");
        listView = findViewById(R.id.lv_region_camera);
        listView.setEmptyView(findViewById(R.id.tv_region_camera_empty));
        findViewById(R.id.btn_save).setOnClickListener(this);
        loadCameras();
    }

    private void loadCameras() {
        showLoadingDialog();
        // An empty parameter map requests the whole device list.
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceList(new HashMap<String, Object>()),
                new SimpleCallback<Result<List<RegionDeviceInfo>>>(this) {
                    @Override
                    public void onRequestSuccess(Response<Result<List<RegionDeviceInfo>>> response, Result<List<RegionDeviceInfo>> result) {
                        dismissLoadingDialog();
                        List<String> names = new ArrayList<>();
                        for (RegionDeviceInfo device : result.result) {
                            // Devices without a camera serial are left out of both lists, which
                            // keeps the indexes of cameras and names in step.
                            if (!TextUtils.isEmpty(device.getCameraSn())) {
                                cameras.add(device);
                                names.add(device.getPrdName());
                            }
                        }
                        listView.setAdapter(new ArrayAdapter<>(AddDeviceListActivity.this,
                                android.R.layout.simple_list_item_multiple_choice, names));
                        for (int i = 0; i < cameras.size(); i++) {
                            // List.contains compares by equals, so a row is checked when the
                            // region's list holds an equal device.
                            listView.setItemChecked(i, regionCameras != null && regionCameras.contains(cameras.get(i)));
                        }
                        // Saving reads the loaded list, so the button is turned on here after it
                        // has been filled.
                        findViewById(R.id.btn_save).setEnabled(true);
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result<List<RegionDeviceInfo>>> response) {
                        super.onRequestError(code, message, response);
                        dismissLoadingDialog();
                        showToast(message);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // final so the save callback can return it.
        final ArrayList<RegionDeviceInfo> selected = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < cameras.size(); i++) {
            if (listView.isItemChecked(i)) {
                selected.add(cameras.get(i));
                ids.add(cameras.get(i).getId());
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", getIntent().getStringExtra("areaId"));
        // Ids are joined by commas, for example "3,8"; with nothing checked the value is an empty
        // string and the request is still sent.
        params.put("list", TextUtils.join(",", ids));
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(RegionService.class).saveRegionDevices(params), new SimpleCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                // Returns 100 with the chosen devices; ArrayList is Serializable, so putExtra
                // accepts it.
                setResult(100, new Intent().putExtra("selectedCameraList", selected));
                finish();
            }

            @Override
            public void onRequestError(int code, String message, Response<Result> response) {
                super.onRequestError(code, message, response);
                dismissLoadingDialog();
                showToast(message);
            }
        });
    }
}
