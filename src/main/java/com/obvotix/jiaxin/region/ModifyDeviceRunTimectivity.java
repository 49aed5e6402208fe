/*
 * Lets the user view and change a device's up time and down time. On create it reads the device
 * from the "deviceInfo" intent extra and sends two separate attribute requests, tagged "uptime"
 * and "downtime", each filling its own text field from the first returned value. Each field's text
 * watcher shows its clear icon while the field has text and hides it when the field is empty;
 * tapping the icon empties the field. The submit button sends both times as one "set_runtime"
 * command and closes the screen on success.
 */
package com.obvotix.jiaxin.region;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.DeviceAttrInfo;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.mn.tiger.utility.ClickUtils;
import com.mn.tiger.utility.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ModifyDeviceRunTimectivity extends BaseActivity {
    EditText etUpTime;
    EditText etDownTime;
    ImageView ivUpClear;
    ImageView ivDownClear;

    private RegionDeviceInfo deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_modify_device_run_time);
        // Binding attaches the text watchers before initView, so text filled in later by the
        // attribute replies also updates the clear icons.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getNavigationBar().setMiddleText(getString(R.string.update_device_time));
        getNavigationBar().setLeftButtonEnabled(true);
        getNavigationBar().getLeftNaviButton().setText(R.string.back);
        getNavigationBar().getLeftNaviButton().setImageResource(R.drawable.ic_back);
        getNavigationBar().getLeftNaviButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Without the extra, deviceInfo stays null, and the two fetches and the submit do nothing.
        deviceInfo = (RegionDeviceInfo) getIntent().getSerializableExtra("deviceInfo");

        // The two requests are independent: each reply sets only its own field, so if one fails
        // the other field is still filled.
        getDeviceAttrUptimeInfo();

        getDeviceAttrDowntimeInfo();
    }


    /**
     * Runs on every change to the down-time field, including setText from the attribute reply or
     * from the clear icon. Clearing to "" hides the icon, and any non-empty text shows it.
     */
    public void onDownTimeTextChanged(CharSequence s, int start, int before, int count) {

        if (TextUtils.isEmpty(s)) {
            ivDownClear.setVisibility(View.GONE);
        } else {
            ivDownClear.setVisibility(View.VISIBLE);
        }

    }

    public void onUpTimeTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            ivUpClear.setVisibility(View.GONE);
        } else {
            ivUpClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ClickUtils.isReClick is checked first, so a repeated click it reports for the same id is
     * dropped before the switch.
     */
    public void onClick(View v) {

        if (ClickUtils.isReClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_down_clear:
                // Emptying the field fires onDownTimeTextChanged, which hides this icon.
                etDownTime.setText("");
                break;
            case R.id.iv_up_clear:
                etUpTime.setText("");
                break;
            case R.id.btn_add_region:
                requestModifyDevice();
                break;

        }

    }

    private void getDeviceAttrUptimeInfo() {
        if (deviceInfo == null)
            return;

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("prdSn", deviceInfo.getPrdSn());
        paramsMap.put("tag", "uptime");
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceAttr(paramsMap), new SimpleCallback<Result<List<DeviceAttrInfo>>>(ModifyDeviceRunTimectivity.this) {
            @Override
            public void onRequestSuccess(Response<Result<List<DeviceAttrInfo>>> resp, Result<List<DeviceAttrInfo>> result) {
                // A missing result, or a code other than 1, leaves the field as it is.
                if (result.result == null || result.code != 1) {
                    return;
                }

                List<DeviceAttrInfo> deviceAttrInfos = result.result;
                if (deviceAttrInfos != null && deviceAttrInfos.size() > 0) {
                    // Only the first attribute's value is shown, and this setText also triggers
                    // the field's watcher.
                    etUpTime.setText(deviceAttrInfos.get(0).getValue());
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg, Response<Result<List<DeviceAttrInfo>>> response) {
                super.onRequestError(errorCode, msg, response);
                // After the base error handling, this handler also dismisses the loading dialog.
                ModifyDeviceRunTimectivity.this.dismissLoadingDialog();
            }
        });
    }

    private void getDeviceAttrDowntimeInfo() {
        if (deviceInfo == null)
            return;

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("prdSn", deviceInfo.getPrdSn());
        paramsMap.put("tag", "downtime");
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceAttr(paramsMap), new SimpleCallback<Result<List<DeviceAttrInfo>>>(ModifyDeviceRunTimectivity.this) {
            @Override
            public void onRequestSuccess(Response<Result<List<DeviceAttrInfo>>> resp, Result<List<DeviceAttrInfo>> result) {
                if (result.result == null || result.code != 1) {
                    return;
                }

                List<DeviceAttrInfo> deviceAttrInfos = result.result;
                if (deviceAttrInfos != null && deviceAttrInfos.size() > 0) {
                    etDownTime.setText(deviceAttrInfos.get(0).getValue());
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg, Response<Result<List<DeviceAttrInfo>>> response) {
                super.onRequestError(errorCode, msg, response);
            }
        });
    }

    private void requestModifyDevice() {
        if (deviceInfo == null)
            return;

        // Both fields must be non-empty. The first empty one shows its hint and stops the send
        // before the loading dialog appears.
        if (TextUtils.isEmpty(etUpTime.getText())) {
            Toast.makeText(this, getString(R.string.update_device_up_time_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etDownTime.getText())) {
            Toast.makeText(this, getString(R.string.update_device_down_time_hint), Toast.LENGTH_SHORT).show();
            return;
        }

        showLoadingDialog();

        // For an up time of "6" and a down time of "18", inputData becomes
        // [{"tag":"uptime","valueType":"text","value":"6"},{"tag":"downtime","valueType":"text","value":"18"}].
        Map<String, Object> request = new HashMap<>();

        // user-typed times are written as escaped JSON strings
        String str = "[" +
                "{\"tag\":\"uptime\",\"valueType\":\"text\",\"value\":" + JSON.toJSONString(etUpTime.getText().toString()) + "}," +
                "{\"tag\":\"downtime\",\"valueType\":\"text\",\"value\":" + JSON.toJSONString(etDownTime.getText().toString()) + "}" +
                "]";

        // The "sn" is the millisecond clock as decimal text, which gives each send its own value.
        String deviceSn = System.currentTimeMillis() + "";

        request.put("prdSn", deviceInfo.getPrdSn());
        request.put("sn", deviceSn);
        request.put("tag", "set_runtime");
        request.put("inputData", str);

        enqueue(XTRetrofit.getTargetService(DeviceService.class).sendFunc(request), new SimpleCallback<Result>(ModifyDeviceRunTimectivity.this) {
            @Override
            public void onRequestSuccess(Response<Result> resp, Result result) {
                ModifyDeviceRunTimectivity.this.dismissLoadingDialog();
                // On success the loading dialog closes, a toast shows and the screen finishes. On
                // error it stays open, with the server's message added after the failure text.
                ToastUtils.showToast(getContext(), R.string.mine_modify_username_success);
                ModifyDeviceRunTimectivity.this.finish();
            }

            @Override
            public void onRequestError(int errorCode, String msg, Response<Result> resp) {
                super.onRequestError(errorCode, msg, resp);
                ModifyDeviceRunTimectivity.this.dismissLoadingDialog();
                ToastUtils.showToast(getContext(), ModifyDeviceRunTimectivity.this.getResources().getString(R.string.mine_modify_username_failed) + " " + msg);
            }
        });
    }

}
