/*
 * Shows the loading dialog and asks DeviceService for the log of the serial number in "prdSn".
 * Each entry is listed as its time over its content. Failures go through DeviceCallback, which
 * closes the dialog and shows a toast.
 */
package com.obvotix.jiaxin.device;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.DeviceLogInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The log of the device whose serial number comes in "prdSn".
 */
public class DeviceMessageListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_device_list);
        getNavigationBar().setMiddleText(getString(R.string.device_scan_log));
        final ListView logLV = (ListView) findViewById(R.id.lv_device_list);
        // Shown while the list is empty, as after a failure or an empty log.
        logLV.setEmptyView(findViewById(R.id.tv_device_empty));
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("prdSn", getIntent().getStringExtra("prdSn"));
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceLog(params), new DeviceCallback<Result<List<DeviceLogInfo>>>(this) {
            @Override
            public void onRequestSuccess(Response<Result<List<DeviceLogInfo>>> response, Result<List<DeviceLogInfo>> result) {
                dismissLoadingDialog();
                List<String> rows = new ArrayList<>();
                // A null result list leaves the rows empty, so the empty view appears.
                if (result.result != null) {
                    for (DeviceLogInfo entry : result.result) {
                        // Two lines per row: the time, then the content.
                        rows.add(entry.getTime() + "\n" + entry.getContent());
                    }
                }
                // The adapter is set only once the reply arrives.
                logLV.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
            }
        });
    }
}
