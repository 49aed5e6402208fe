/*
 * Loads a gateway's current "type" and "quantity" into two fields, then sends both values as one
 * device function call. onCreate starts two independent attribute requests, one per tag, and each
 * answer fills only its own field, in whatever order they arrive. Saving checks that both fields
 * hold text, builds a JSON array with one entry per attribute and posts it as "inputData" with the
 * device serial and the "set_type_quantity" tag. On success it closes the loading dialog, shows a
 * done toast and finishes.
 */
package com.obvotix.jiaxin.region;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.device.DeviceCallback;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.DeviceAttrInfo;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Screen for reading and changing a gateway's "type" and "quantity" attributes (the kind and the
 * number of its sub-devices) and sending both with the "set_type_quantity" function.
 */
public class ModifyDeviceNumActivity extends BaseActivity {
    private EditText typeET;

    private EditText quantityET;

    private RegionDeviceInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_modify_device_num);
        getNavigationBar().setMiddleText(getString(R.string.device_type_quantity));
        typeET = (EditText) findViewById(R.id.et_device_type);
        quantityET = (EditText) findViewById(R.id.et_device_quantity);
        // The caller must pass the RegionDeviceInfo under "deviceInfo"; its serial is used by
        // every request on this screen.
        deviceInfo = (RegionDeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestModifyDevice();
            }
        });
        // The two loads are separate requests; if one fails, the other field is still filled.
        getDeviceAttr("type", typeET);
        getDeviceAttr("quantity", quantityET);
    }

    /**
     * Asks the server for one attribute of this device by serial and tag and writes the first
     * returned value into the given field.
     */
    private void getDeviceAttr(String tag, final EditText field) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("prdSn", deviceInfo.getPrdSn());
        paramsMap.put("tag", tag);
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceAttr(paramsMap), new SimpleCallback<Result<List<DeviceAttrInfo>>>(this) {
            @Override
            public void onRequestSuccess(Response<Result<List<DeviceAttrInfo>>> resp, Result<List<DeviceAttrInfo>> result) {
                // An empty or missing list leaves the field as it was, so a missing attribute
                // shows as a blank field the user must fill before saving.
                if (result.result != null && result.result.size() > 0) {
                    field.setText(result.result.get(0).getValue());
                }
            }
        });
    }

    private void requestModifyDevice() {
        // The type is checked before the quantity, so with both empty only the type hint is shown.
        if (TextUtils.isEmpty(typeET.getText())) {
            ToastUtils.showToast(this, R.string.device_type_hint);
            return;
        }
        if (TextUtils.isEmpty(quantityET.getText())) {
            ToastUtils.showToast(this, R.string.device_quantity_hint);
            return;
        }
        showLoadingDialog();
        // JSON.toJSONString quotes and escapes each value, so typing 3 and 4 gives
        // [{"tag":"type","valueType":"text","value":"3"},{"tag":"quantity","valueType":"text","value":"4"}],
        // and quotes typed by the user cannot break the array.
        String str = "[" +
                "{\"tag\":\"type\",\"valueType\":\"text\",\"value\":" + JSON.toJSONString(typeET.getText().toString()) + "}," +
                "{\"tag\":\"quantity\",\"valueType\":\"text\",\"value\":" + JSON.toJSONString(quantityET.getText().toString()) + "}" +
                "]";
        Map<String, Object> request = new HashMap<>();
        request.put("prdSn", deviceInfo.getPrdSn());
        // The serial "sn" is the current time in milliseconds as text, so each send carries a
        // different number.
        request.put("sn", System.currentTimeMillis() + "");
        request.put("tag", "set_type_quantity");
        request.put("inputData", str);
        enqueue(XTRetrofit.getTargetService(DeviceService.class).sendFunc(request), new DeviceCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> resp, Result result) {
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), R.string.device_done);
                finish();
            }
        });
    }
}
