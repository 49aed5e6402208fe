/*
 * Loads every device of the account, keeps only those whose prdType is CAMERA in any letter case,
 * and lists each by name and serial number. A tap binds the chosen camera to the door device from
 * the "devId" extra. On success the screen returns RESULT_OK and closes. A failure only shows a
 * toast through DeviceCallback and leaves the list open for another try.
 */
package com.obvotix.jiaxin.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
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
 * The account's cameras; the one tapped is bound to the door device whose id comes in "devId".
 */
public class DoorBindCameraList extends BaseActivity {
    private ListView cameraLV;

    /**
     * Kept in the same order as the list rows, so a row position picks its camera.
     */
    private final List<RegionDeviceInfo> cameras = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_device_list);
        getNavigationBar().setMiddleText(getString(R.string.device_relate_camera));
        cameraLV = (ListView) findViewById(R.id.lv_device_list);
        cameraLV.setEmptyView(findViewById(R.id.tv_device_empty));
        cameraLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bindCamera(cameras.get(position));
            }
        });
        showLoadingDialog();
        // An empty map asks for the whole list; the filtering is done here.
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceList(new HashMap<String, Object>()),
                new DeviceCallback<Result<List<RegionDeviceInfo>>>(this) {
            @Override
            public void onRequestSuccess(Response<Result<List<RegionDeviceInfo>>> response, Result<List<RegionDeviceInfo>> result) {
                dismissLoadingDialog();
                List<String> rows = new ArrayList<>();
                // A null list is treated as empty.
                for (RegionDeviceInfo device : result.result == null ? new ArrayList<RegionDeviceInfo>() : result.result) {
                    // Calling equalsIgnoreCase on the constant also copes with a null type, and
                    // such a device is skipped.
                    if ("CAMERA".equalsIgnoreCase(device.getPrdType())) {
                        cameras.add(device);
                        // Row example: name "Gate cam" and serial "A1" show as two lines, "Gate
                        // cam" over "A1".
                        rows.add(device.getPrdName() + "\n" + device.getPrdSn());
                    }
                }
                cameraLV.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
            }
        });
    }

    private void bindCamera(RegionDeviceInfo camera) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("devId", getIntent().getStringExtra("devId"));
        // The camera is sent by its id, not by its serial number.
        params.put("cameraId", camera.getId());
        enqueue(XTRetrofit.getTargetService(DeviceService.class).bindCamera(params), new DeviceCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), R.string.device_done);
                // Tells the calling screen that a binding was made.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
