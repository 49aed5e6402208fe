/*
 * Lets the user view and change a device's serial port settings: baud rate, data bits, stop bits
 * and parity. On create it reads the device from the intent extra "deviceInfo", asks the server
 * for the device's "uart_config" attribute and fills four spinners with fixed choices. The four
 * str fields hold the current choice for each setting. They start at 9600, 8, 1 and None, are
 * overwritten by the server's reply and by each spinner selection, and are read when the submit
 * button sends a "set_uart" command. A successful send closes the screen, and the back button
 * closes it with RESULT_CANCELED.
 */
package com.obvotix.jiaxin.region;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.data.AttrInfo;
import com.obvotix.jiaxin.device.data.DeviceAttrInfo;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.mn.tiger.utility.ClickUtils;
import com.mn.tiger.utility.StringUtils;
import com.mn.tiger.utility.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ModifyDeviceParameterActivity extends BaseActivity {
    MaterialSpinner spinner_baud_rate;
    MaterialSpinner spinner_data_bits;
    MaterialSpinner spinner_parity;
    MaterialSpinner spinner_stop_bits;
    EditText et_baud_rate;

    private RegionDeviceInfo deviceInfo;

    /**
     * strDataBits, strStopBits and strParity match the positions initSetData selects: index 3 of
     * the data-bit list is "8", and index 0 of the stop-bit and parity lists is "1" and "None". An
     * untouched form therefore sends these values.
     */
    String strBaudRate = "9600";
    String strDataBits = "8";
    String strStopBits = "1";
    String strParity = "None";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_modify_device_parameter);
        // Binding must come before initView, which reads the bound spinners and text field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        getNavigationBar().setMiddleText(getString(R.string.update_device_params));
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
        // Without a "deviceInfo" extra the field stays null, and both the attribute request and
        // the submit return without doing anything.
        deviceInfo = (RegionDeviceInfo) getIntent().getSerializableExtra("deviceInfo");

        // The reply handler reads items, which initSetData creates just after this call, so the
        // spinner lists must exist by the time the reply is handled.
        getDeviceAttrInfo();

        initSetData();
    }

    private void getDeviceAttrInfo() {
        if (deviceInfo == null)
            return;

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("prdSn", deviceInfo.getPrdSn());
        paramsMap.put("tag", "uart_config");
        enqueue(XTRetrofit.getTargetService(DeviceService.class).getDeviceAttr(paramsMap), new SimpleCallback<Result<List<DeviceAttrInfo>>>(ModifyDeviceParameterActivity.this) {
            @Override
            public void onRequestSuccess(Response<Result<List<DeviceAttrInfo>>> resp, Result<List<DeviceAttrInfo>> result) {
                // A reply with no result, or with a code other than 1, leaves the spinners and
                // fields at their defaults.
                if (result.result == null || result.code != 1) {
                    return;
                }

                List<DeviceAttrInfo> deviceAttrInfos = result.result;
                if (deviceAttrInfos != null && deviceAttrInfos.size() > 0) {
                    // Only the first attribute is used: its value is turned into text and parsed
                    // as JSON into AttrInfo, whose getters supply the four settings.
                    String json = deviceAttrInfos.get(0).getValue() + "";
                    AttrInfo attrInfo = JSON.parseObject(json, AttrInfo.class);
                    // A rate outside the fixed list, such as "115200", selects the last position
                    // (items.size() - 1 = 5), which is the custom-entry label, and then shows the
                    // rate as text. strBaudRate becomes "115200", not the label, so a submit that
                    // leaves the spinner alone sends that rate and ignores et_baud_rate.
                    if (items.contains(attrInfo.getBaudrate())) {
                        spinner_baud_rate.setText(attrInfo.getBaudrate());
                    } else {
                        spinner_baud_rate.setSelectedIndex(items.size() - 1);
                        spinner_baud_rate.setText(attrInfo.getBaudrate());
                    }

                    spinner_data_bits.setText(attrInfo.getDatabits());
                    spinner_parity.setText(attrInfo.getParity());
                    spinner_stop_bits.setText(attrInfo.getStopbits());
                    // Keeping the fields in step with the shown text makes the submit send what
                    // the device reported, unless the user picks another spinner item.
                    strBaudRate = attrInfo.getBaudrate();
                    strDataBits = attrInfo.getDatabits();
                    strParity = attrInfo.getParity();
                    strStopBits = attrInfo.getStopbits();
                    Log.e("zjn", json);
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg, Response<Result<List<DeviceAttrInfo>>> response) {
                super.onRequestError(errorCode, msg, response);
            }
        });
    }

    List<String> items;

    private void initSetData() {
        items = new ArrayList<>();
        items.add("1200");
        items.add("2400");
        items.add("4800");
        items.add("9600");
        items.add("19200");
        items.add("自定义");

        // The last label is the only choice that shows et_baud_rate for typing a rate; choosing
        // any other item hides it again.
        spinner_baud_rate.setItems(items);

        spinner_baud_rate.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // position indexes items directly, so the list given to setItems and the one read
                // here must stay the same list in the same order.
                strBaudRate = items.get(position);

                if ("自定义".equals(strBaudRate)) {
                    et_baud_rate.setVisibility(View.VISIBLE);
                } else {
                    et_baud_rate.setVisibility(View.GONE);
                }

            }
        });

        // The data-bit, stop-bit and parity lists are final locals captured by their listeners,
        // which map a selected position back to its text.
        final List<String> dataBitsItems = new ArrayList<>();
        dataBitsItems.add("5");
        dataBitsItems.add("6");
        dataBitsItems.add("7");
        dataBitsItems.add("8");

        spinner_data_bits.setItems(dataBitsItems);
        spinner_data_bits.setSelectedIndex(3);

        spinner_data_bits.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                strDataBits = dataBitsItems.get(position);
            }
        });

        final List<String> stopBitsItems = new ArrayList<>();
        stopBitsItems.add("1");
        stopBitsItems.add("1.5");
        stopBitsItems.add("2");
        spinner_stop_bits.setItems(stopBitsItems);
        spinner_stop_bits.setSelectedIndex(0);

        spinner_stop_bits.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                strStopBits = stopBitsItems.get(position);
            }
        });

        final List<String> parityItems = new ArrayList<>();
        parityItems.add("None");
        parityItems.add("Even");
        parityItems.add("Odd");
        spinner_parity.setItems(parityItems);
        spinner_parity.setSelectedIndex(0);

        spinner_parity.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                strParity = parityItems.get(position);
            }
        });

    }


    /**
     * The submit button reaches here through the view binder; when ClickUtils.isReClick returns
     * true for this id, the click does nothing.
     */
    public void onClick(View v) {

        if (ClickUtils.isReClick(v.getId())) {
            return;
        }

        switch (v.getId()) {

            case R.id.btn_add_region:
                requestModifyDevice();
                break;

        }

    }

    private void requestModifyDevice() {
        if (deviceInfo == null) {
            return;
        }

        // The last item's label stands for a typed rate. An empty field shows a hint and sends
        // nothing; otherwise the typed text is sent in the label's place.
        String baudRate = strBaudRate;
        if ("自定义".equals(baudRate)) {
            String tmp = et_baud_rate.getText().toString();
            if (StringUtils.isEmptyOrNull(tmp)) {
                ToastUtils.showToast(ModifyDeviceParameterActivity.this, R.string.update_device_baud_rate_hint);
                return;
            }
            baudRate = tmp;
        }

        // The loading dialog is shown only after every check passes, and each of the two reply
        // handlers dismisses it.
        showLoadingDialog();

        // With the defaults, inputData becomes
        // [{"tag":"baudrate","valueType":"text","value":"9600"},{"tag":"databits","valueType":"text","value":"8"},…,{"tag":"parity","valueType":"text","value":"None"}].
        // Only the baud rate goes through JSON.toJSONString; the other three are placed between
        // plain quotes as they are.
        Map<String, Object> request = new HashMap<>();

        // the baud rate may be typed by the user, so it is written as an escaped JSON string
        String str = "[" +
                "{\"tag\":\"baudrate\",\"valueType\":\"text\",\"value\":" + JSON.toJSONString(baudRate) + "}," +
                "{\"tag\":\"databits\",\"valueType\":\"text\",\"value\":\"" + strDataBits + "\"}," +
                "{\"tag\":\"stopbits\",\"valueType\":\"text\",\"value\":\"" + strStopBits + "\"}," +
                "{\"tag\":\"parity\",\"valueType\":\"text\",\"value\":\"" + strParity + "\"}" +
                "]";

        // The "sn" value is the current millisecond clock reading as decimal text, so each send
        // carries a different number unless two fall in the same millisecond.
        String deviceSn = System.currentTimeMillis() + "";

        request.put("prdSn", deviceInfo.getPrdSn());
        request.put("sn", deviceSn);
        request.put("tag", "set_uart");
        request.put("inputData", str);

        enqueue(XTRetrofit.getTargetService(DeviceService.class).sendFunc(request), new SimpleCallback<Result>(ModifyDeviceParameterActivity.this) {
            @Override
            public void onRequestSuccess(Response<Result> resp, Result result) {
                ModifyDeviceParameterActivity.this.dismissLoadingDialog();
                // On success the screen closes without setting a result. On error it stays open,
                // and the toast adds the server's message after the failure text.
                ToastUtils.showToast(getContext(), R.string.mine_modify_username_success);
                ModifyDeviceParameterActivity.this.finish();
            }

            @Override
            public void onRequestError(int errorCode, String msg, Response<Result> resp) {
                super.onRequestError(errorCode, msg, resp);
                ModifyDeviceParameterActivity.this.dismissLoadingDialog();
                ToastUtils.showToast(getContext(), ModifyDeviceParameterActivity.this.getResources().getString(R.string.mine_modify_username_failed) + " " + msg);
            }
        });
    }

}
