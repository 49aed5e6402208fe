/*
 * Lists the account's devices, one row each, and opens a device's detail for a result. A load
 * fills the list that row positions index into and rebuilds the adapter. It runs once on create,
 * and again when the detail returns 100 or 105.
 */
package com.obvotix.jiaxin.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.device.DeviceCallback;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.region.RegionDevicesDetailActivity;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The account's devices. A row opens the device's detail; a detail that unbound, transferred
 * (100) or renamed (105) the device makes the list reload.
 */
public class DeviceManagerActivity extends BaseActivity {
    /**
     * Marks results from the detail screen so they can be told apart from other requests.
     */
    private static final int REQUEST_DETAIL = 906;

    private ListView deviceLV;

    /**
     * Replaced as a whole on each load, so row positions always index into the list the adapter
     * was built from.
     */
    private List<RegionDeviceInfo> devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_device_list);
        getNavigationBar().setMiddleText(getString(R.string.device_manager));
        deviceLV = (ListView) findViewById(R.id.lv_device_list);
        deviceLV.setEmptyView(findViewById(R.id.tv_device_empty));
        deviceLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DeviceManagerActivity.this, RegionDevicesDetailActivity.class);
                // Passed as a Serializable extra under the key the detail screen reads.
                intent.putExtra("device_info_key", devices.get(position));
                startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        // The first load runs at creation; after that, only a matching detail result reloads.
        loadData();
    }

    private void loadData() {
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceList(new HashMap<String, Object>()),
                new DeviceCallback<Result<List<RegionDeviceInfo>>>(this) {
            @Override
            public void onRequestSuccess(Response<Result<List<RegionDeviceInfo>>> response, Result<List<RegionDeviceInfo>> result) {
                dismissLoadingDialog();
                // A null result becomes an empty list, so the empty view shows instead of stale
                // rows.
                devices = result.result == null ? new ArrayList<RegionDeviceInfo>() : result.result;
                List<String> rows = new ArrayList<>();
                for (RegionDeviceInfo device : devices) {
                    // Name on the first line, then type and serial separated by two spaces. A null
                    // field appears as the text "null" through string concatenation.
                    rows.add(device.getPrdName() + "\n" + device.getPrdType() + "  " + device.getPrdSn());
                }
                deviceLV.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, leaves the list as it is.
        if (requestCode == REQUEST_DETAIL && (resultCode == 100 || resultCode == 105)) {
            loadData();
        }
    }
}
