/*
 * Fetches the sub-devices of the gateway passed in "deviceInfo" by its id and lists them in a
 * plain text list. The loading dialog opens before the request, and the success callback closes it
 * before filling the list. Each row joins name, type and serial; when the answer has no list, an
 * empty adapter is set and the empty view is shown instead.
 */
package com.obvotix.jiaxin.region;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.device.DeviceCallback;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The sub-devices of the gateway that comes in "deviceInfo".
 */
public class VirtSubDeviceListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_device_list);
        getNavigationBar().setMiddleText(getString(R.string.device_sub_list));
        final ListView deviceLV = (ListView) findViewById(R.id.lv_device_list);
        // Until an adapter with rows is set, and whenever the answer is empty, the tv_device_empty
        // view shows in place of the list.
        deviceLV.setEmptyView(findViewById(R.id.tv_device_empty));
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // Only the gateway's id is sent; the extra must hold a RegionDeviceInfo.
        params.put("id", ((RegionDeviceInfo) getIntent().getSerializableExtra("deviceInfo")).getId());
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getSubDeviceList(params), new DeviceCallback<Result<List<RegionDeviceInfo>>>(this) {
            @Override
            public void onRequestSuccess(Response<Result<List<RegionDeviceInfo>>> response, Result<List<RegionDeviceInfo>> result) {
                dismissLoadingDialog();
                List<String> rows = new ArrayList<>();
                if (result.result != null) {
                    for (RegionDeviceInfo device : result.result) {
                        // Row format is name, a line break, type, two spaces, serial: for example
                        // "Side gate\nGATE_CONTROLLER_VIRT  GV0001".
                        rows.add(device.getPrdName() + "\n" + device.getPrdType() + "  " + device.getPrdSn());
                    }
                }
                // The adapter is set even when rows is empty, which replaces any earlier list.
                deviceLV.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
            }
        });
    }
}
