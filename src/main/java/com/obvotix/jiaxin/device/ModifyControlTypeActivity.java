/*
 * Lists the fixed gate controller types. A tap posts the chosen one as prdType for the device id
 * in the "id" extra. The loading dialog shows while the request runs. DeviceCallback handles
 * refusals, while success shows a toast, sets the result and closes the screen.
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
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Offers the gate controller types; the one tapped becomes the type of the device whose id comes
 * in "id", and the screen returns 100.
 */
public class ModifyControlTypeActivity extends BaseActivity {
    /**
     * The list rows come from this array, so a row position indexes it directly.
     */
    private static final String[] TYPES = {"GATE_CONTROLLER", "GATE_CONTROLLER_GW", "GATE_CONTROLLER_VIRT"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_device_list);
        getNavigationBar().setMiddleText(getString(R.string.device_modify_type));
        ListView typeLV = (ListView) findViewById(R.id.lv_device_list);
        typeLV.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, TYPES));
        typeLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                modifyType(TYPES[position]);
            }
        });
    }

    private void modifyType(String type) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // Sent as given; a missing extra puts null in the map.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("prdType", type);
        enqueue(XTRetrofit.getTargetService(DeviceService.class).changeDeviceType(params), new DeviceCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), R.string.device_done);
                // 100 is not RESULT_OK, so the caller has to test for 100 itself.
                setResult(100);
                finish();
            }
        });
    }
}
