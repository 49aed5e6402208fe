/*
 * Shows the device's current product name in an editable field and, on save, sends the trimmed
 * text with the device id to the rename endpoint. On a successful answer it closes the loading
 * dialog, hands the new name back to the caller with result code 100 and finishes. An empty or
 * blank name stops with a hint toast before any request is made.
 */
package com.obvotix.jiaxin.region;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.device.DeviceCallback;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Renames the device that comes in "deviceInfo" and returns 100 with the new "name".
 */
public class ModifyDeviceNameActivity extends BaseActivity {
    private EditText nameET;

    private RegionDeviceInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_modify_device_name);
        getNavigationBar().setMiddleText(getString(R.string.device_modify_name));
        // The caller must put a RegionDeviceInfo under "deviceInfo"; it supplies the prefilled
        // name here and the id sent by rename().
        deviceInfo = (RegionDeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        nameET = (EditText) findViewById(R.id.et_device_name);
        nameET.setText(deviceInfo.getPrdName());
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rename();
            }
        });
    }

    private void rename() {
        // Trimming first means a name of only spaces, such as " ", becomes empty and is refused
        // below.
        final String name = nameET.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, R.string.device_name_hint);
            return;
        }
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("id", deviceInfo.getId());
        params.put("name", name);
        // Only the success path is handled here; a refused or failed request leaves the screen
        // open with the typed name.
        enqueue(XTRetrofit.getTargetService(DeviceService.class).renameDevice(params), new DeviceCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                // The trimmed name is returned, so a caller that shows it matches what was sent:
                // typing "  Porch camera " returns "Porch camera".
                setResult(100, new Intent().putExtra("name", name));
                finish();
            }
        });
    }
}
