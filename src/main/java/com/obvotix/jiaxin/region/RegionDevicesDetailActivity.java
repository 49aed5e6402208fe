/*
 * Shows one region device's details and launches the screens that edit, share, transfer, log or
 * unbind it. onCreate reads the device from the intent and calls initView, which fills the text
 * fields and shows or hides the setting rows by product type. onClick dispatches each row to a
 * helper or an inline intent. Any action that needs the device checks for it first, except the
 * share row, which calls the server before its check. onActivityResult either takes a new name and
 * redraws the screen through initView, or finishes after a transfer.
 */
package com.obvotix.jiaxin.region;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.app.MikaApplication;
import com.obvotix.jiaxin.device.DeviceMessageListActivity;
import com.obvotix.jiaxin.device.DoorBindCameraList;
import com.obvotix.jiaxin.device.ModifyControlTypeActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.profile.DeviceMemberListActivity;
import com.obvotix.jiaxin.profile.DeviceTransActivity;
import com.obvotix.jiaxin.profile.MemberService;
import com.obvotix.jiaxin.profile.data.MemberListWrapper;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;
import com.mn.tiger.utility.ToastUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Detail screen for one region device, taken from the "device_info_key" extra. Every action that
 * needs the device checks for a missing one first.
 */
public class RegionDevicesDetailActivity extends BaseActivity {
    @BindView(R.id.tv_device_sn)
    TextView tvDeviceSn;
    @BindView(R.id.tv_device_id_copy)
    TextView tvDeviceIdCopy;
    @BindView(R.id.tv_device_mark)
    TextView tvDeviceMark;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_device_brand)
    TextView tvDeviceBrand;
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;
    @BindView(R.id.tv_device_state_online)
    TextView tvDeviceOnline;
    @BindView(R.id.tv_device_state)
    TextView tvDeviceState;
    @BindView(R.id.rl_relate_camera)
    RelativeLayout rlRelateCamera;
    @BindView(R.id.rlcommunication_parameter_setting)
    RelativeLayout rlCommunicationParameterSetting;
    @BindView(R.id.rl_run_time_setting)
    RelativeLayout rlRunTimeSetting;
    @BindView(R.id.rl_type_quantity_setting)
    RelativeLayout rlTypeQuantitySetting;
    @BindView(R.id.rl_modify_type)
    RelativeLayout rl_modify_type;
    @BindView(R.id.rl_sub_device_list)
    RelativeLayout rl_sub_device_list;

    @BindView(R.id.edit_container)
    LinearLayout editContainerLL;
    @BindView(R.id.ll_subdevice_configuration)
    LinearLayout llSubdeviceConfiguration;

    /**
     * Set in onCreate before initView, because the copy listener that initView attaches uses it.
     */
    ClipboardManager cm;
    /**
     * Stays null when the extra is missing or is not a RegionDeviceInfo.
     */
    private RegionDeviceInfo mRegionDeviceInfo;
    /**
     * Set only by a rename result; read by the back button to choose the result code.
     */
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_region_devices_detail);
        // Binding must come before initView, which reads the bound fields.
        ButterKnife.bind(this);
        Serializable device = getIntent().getSerializableExtra("device_info_key");
        if (device!=null&&device instanceof RegionDeviceInfo){
            mRegionDeviceInfo = (RegionDeviceInfo) device;
        }
        cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        initView();
    }

    /**
     * Runs from onCreate and again after a rename, so it sets every text, listener and visibility
     * it owns each time.
     */
    private void initView() {
        getNavigationBar().setMiddleText(getString(R.string.device_details));
        getNavigationBar().setLeftButtonEnabled(true);
        getNavigationBar().getLeftNaviButton().setText(R.string.back);
        getNavigationBar().getLeftNaviButton().setImageResource(R.drawable.ic_back);
        getNavigationBar().getLeftNaviButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rename during this visit returns 105 to the caller; otherwise 0.
                if(needRefresh)
                    setResult(105);
                else
                    setResult(0);
                finish();
            }
        });
        // Without a device only the navigation bar is set up; the fields keep their layout values
        // and the copy button gets no listener.
        if(mRegionDeviceInfo==null){
            return;
        }
        tvDeviceSn.setText(mRegionDeviceInfo.getPrdSn());
        // The mark field shows the product type, the same value as the type field.
        tvDeviceMark.setText(mRegionDeviceInfo.getPrdType());
        tvDeviceName.setText(mRegionDeviceInfo.getPrdName());
        tvDeviceType.setText(mRegionDeviceInfo.getPrdType());
        tvDeviceBrand.setText(mRegionDeviceInfo.getPrdBrand());
        tvDeviceModel.setText(mRegionDeviceInfo.getPrdModel());
        // An isOnline value of 1 shows online; any other value shows offline.
        tvDeviceOnline.setText(mRegionDeviceInfo.getIsOnline()==1?getResources().getString(R.string.device_online):getResources().getString(R.string.device_offline));
        // The state field always shows this fixed literal, not a value from the device.
        tvDeviceState.setText("未知");
        tvDeviceIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the device's serial number as plain text, the same value shown in
                // tvDeviceSn.
                ClipData clipData = ClipData.newPlainText("Label", mRegionDeviceInfo.getPrdSn());
                cm.setPrimaryClip(clipData);
                Toast.makeText(RegionDevicesDetailActivity.this,getString(R.string.device_id_copy_toast), Toast.LENGTH_SHORT).show();
            }
        });
        // Hidden by default; of the types below, only GATE_CONTROLLER_GW shows it again.
        rl_sub_device_list.setVisibility(View.GONE);
        // The comparison ignores case, so "camera" also matches. Camera devices hide the whole
        // edit container and leave rlRelateCamera at its layout visibility.
        if("CAMERA".equalsIgnoreCase(mRegionDeviceInfo.getPrdType())){

            editContainerLL.setVisibility(View.GONE);

        }else {
            editContainerLL.setVisibility(View.VISIBLE);
            // Every non-camera type hides the camera row and the sub-device configuration before
            // the type checks below.
            rlRelateCamera.setVisibility(View.GONE);
            llSubdeviceConfiguration.setVisibility(View.GONE);
            // Plain GATE_CONTROLLER, and any type matched by none of these checks, keeps the edit
            // container with sub-device configuration hidden.
            if("GATE_CONTROLLER".equalsIgnoreCase(mRegionDeviceInfo.getPrdType())){
                //普通电机
            }else if("GATE_CONTROLLER_GW".equalsIgnoreCase(mRegionDeviceInfo.getPrdType())){
                //网关电机
                llSubdeviceConfiguration.setVisibility(View.VISIBLE);
                // The gateway type shows sub-device list, communication and type-quantity rows and
                // hides run time and type change.
                rl_sub_device_list.setVisibility(View.VISIBLE);
                rlRunTimeSetting.setVisibility(View.GONE);
                rl_modify_type.setVisibility(View.GONE);
                rlCommunicationParameterSetting.setVisibility(View.VISIBLE);
                rlTypeQuantitySetting.setVisibility(View.VISIBLE);
            }else if("GATE_CONTROLLER_VIRT".equalsIgnoreCase(mRegionDeviceInfo.getPrdType())){
                // The virtual type shows only the run-time row in this section; its sub-device
                // list stays hidden from the earlier default.
                llSubdeviceConfiguration.setVisibility(View.VISIBLE);
                rlRunTimeSetting.setVisibility(View.VISIBLE);
                rl_modify_type.setVisibility(View.GONE);
                rlCommunicationParameterSetting.setVisibility(View.GONE);
                rlTypeQuantitySetting.setVisibility(View.GONE);
            }

        }
    }

    @OnClick({
            R.id.rl_relate_camera,
            R.id.rlcommunication_parameter_setting,
            R.id.rl_run_time_setting,
            R.id.rl_type_quantity_setting,
            R.id.rl_modify_type,
            R.id.rl_modify_name,
            R.id.rl_unbind,
            R.id.rl_scan_log,
            R.id.rl_sub_device_list,
            R.id.rl_share,
            R.id.rl_transfer,
    })
    void onClick(View v){
        // An id not listed here does nothing. Each case checks for a missing device, either inline
        // or inside its helper.
        switch (v.getId()){
//            浏览设备日志
            case R.id.rl_scan_log:
                openLog();
                break;
//            转让
            case R.id.rl_transfer:
                openTransfer();
                break;
//            设备分享
            case R.id.rl_share:
                requestMemberList();
                break;
//            修改设备类型
            case R.id.rl_modify_type:
                openModifyType();
                break;
//            设备绑定摄像头
            case R.id.rl_relate_camera:
                addCamera();
                break;
            case R.id.rlcommunication_parameter_setting:
                if (mRegionDeviceInfo==null) {
                    ToastUtils.showToast(this, "No device info");
                    return;
                }
                // Started with request code 0. onActivityResult matches on result code and the
                // "name" extra, not on this code.
                Intent parameterIntent = new Intent(this, ModifyDeviceParameterActivity.class);
                parameterIntent.putExtra("deviceInfo", mRegionDeviceInfo);
                startActivityForResult(parameterIntent, 0);
                break;
            case R.id.rl_run_time_setting:
                if (mRegionDeviceInfo==null) {
                    ToastUtils.showToast(this, "No device info");
                    return;
                }
                Intent runTimeIntent = new Intent(this, ModifyDeviceRunTimectivity.class);
                runTimeIntent.putExtra("deviceInfo", mRegionDeviceInfo);
                startActivityForResult(runTimeIntent, 0);
                break;
//            设置设备
            case R.id.rl_type_quantity_setting:
                if (mRegionDeviceInfo==null) {
                    ToastUtils.showToast(this, "No device info");
                    return;
                }
                Intent quantityIntent = new Intent(this, ModifyDeviceNumActivity.class);
                quantityIntent.putExtra("deviceInfo", mRegionDeviceInfo);
                startActivityForResult(quantityIntent, 0);
                break;

            case R.id.rl_sub_device_list:
                if (mRegionDeviceInfo==null) {
                    ToastUtils.showToast(this, "No device info");
                    return;
                }
                Intent subDeviceIntent = new Intent(this, VirtSubDeviceListActivity.class);
                subDeviceIntent.putExtra("deviceInfo",mRegionDeviceInfo);
                // Started without a result, so nothing comes back to onActivityResult from this
                // screen.
                startActivity(subDeviceIntent);
                break;

//            修改设备名称
            case R.id.rl_modify_name:
                if (mRegionDeviceInfo==null) {
                    ToastUtils.showToast(this, "No device info");
                    return;
                }
                // A result of 100 with a "name" extra from this screen is what the first branch of
                // onActivityResult handles.
                Intent nameIntent = new Intent(this, ModifyDeviceNameActivity.class);
                nameIntent.putExtra("deviceInfo", mRegionDeviceInfo);
                startActivityForResult(nameIntent, 0);
                break;
//            解绑设备
            case R.id.rl_unbind:
                if (mRegionDeviceInfo==null) {
                    ToastUtils.showToast(this, "No device info");
                    return;
                }
                showUnbindDialog(mRegionDeviceInfo);
                break;
        }
    }

    private void openTransfer() {
        if(mRegionDeviceInfo==null) {
            ToastUtils.showToast(this, "No Device Info");
            return;
        }
        Intent intent = new Intent(this, DeviceTransActivity.class);
        intent.putExtra("deviceInfo", mRegionDeviceInfo);
        // Request code 904 is the one onActivityResult pairs with result 100 to finish this
        // screen.
        startActivityForResult(intent,904);
    }

    /**
     * Fetches up to 1000 members from offset 0. The device check happens only in
     * openDeviceSharePage after success, so the request is sent even with no device.
     */
    private void requestMemberList(){
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("offset", 0);
        map.put("rows", 1000);
        enqueue(XTRetrofit.getTargetService(MemberService.class).getMemberList(map), new SimpleCallback<Result<MemberListWrapper>>(this) {

            @Override
            public void onRequestSuccess(Response<Result<MemberListWrapper>> response, Result<MemberListWrapper> result) {
                dismissLoadingDialog();
                ((MikaApplication)MikaApplication.getContext()).setMemberList(result.result.getList());
                openDeviceSharePage();
            }

            @Override
            public void onRequestError(int code, String msg, Response<Result<MemberListWrapper>> response) {
                // The loading dialog is closed before the shared error handling runs.
                dismissLoadingDialog();
                super.onRequestError(code, msg, response);
            }
        });
    }

    /**
     * Passes the device id and product name to the member list screen, with request code 903.
     */
    private void openDeviceSharePage(){
        if(mRegionDeviceInfo==null){
            ToastUtils.showToast(this,"No Device Info");
            return;
        }
        Intent intent =new Intent(this,DeviceMemberListActivity.class);
        intent.putExtra("devId",mRegionDeviceInfo.getId());
        intent.putExtra("name",mRegionDeviceInfo.getPrdName());
        startActivityForResult(intent,903);
    }
    private void openLog(){
        if(mRegionDeviceInfo==null){
            ToastUtils.showToast(this,"No Device Info");
            return;
        }
        // The log screen gets the serial number and is started without a result.
        Intent intent =new Intent(this,DeviceMessageListActivity.class);
        intent.putExtra("prdSn",mRegionDeviceInfo.getPrdSn());
        startActivity(intent);
    }

    private void openModifyType(){
        if(mRegionDeviceInfo==null){
            ToastUtils.showToast(this,"No Device Info");
            return;
        }
        // The type screen gets the device id with "isModify" true. onActivityResult has no branch
        // for 901 specifically.
        Intent intent =new Intent(this,ModifyControlTypeActivity.class);
        intent.putExtra("id",mRegionDeviceInfo.getId());
        intent.putExtra("isModify",true);
        startActivityForResult(intent,901);
    }
    private void addCamera() {
        // Returns silently here, unlike the other helpers, which show a toast.
        if(mRegionDeviceInfo==null){
            return;
        }
        Intent intent = new Intent(this, DoorBindCameraList.class);
        intent.putExtra("devId", mRegionDeviceInfo.getId());
        startActivityForResult(intent, 0);
    }
    /**
     * The unbind request is sent only on confirm; cancel just closes the dialog.
     */
    private void showUnbindDialog(final RegionDeviceInfo device){
        final ConfirmDialog dialog = new ConfirmDialog(this, getResources()
                .getString(R.string.unbind_tips));
        dialog.setConfirmText(getResources().getString(R.string.confirm));
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.OnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                doUnbind(device);
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void doUnbind(RegionDeviceInfo ...devices){

        // Returns before showing the loading dialog when no device is given.
        if(devices==null||devices.length==0) return;
        showLoadingDialog();

        Map<String,Object> map = new HashMap<>();
        StringBuffer ids =new StringBuffer();
        // Joins the ids with commas and no trailing comma. For example, ids 7 and 9 give "7,9",
        // and a single id 7 gives "7".
        for(int i = 0; i < devices.length; i++){
            if(i < devices.length -1){
                ids.append( devices[i].getId() + ",");
            }else {
                ids.append(devices[i].getId());
            }
        }
        map.put("list",ids.toString());
        enqueue(XTRetrofit.getTargetService(DeviceService.class).unBindDevice(map), new SimpleCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(),"unbind success!");
                // A successful unbind returns 100 to the caller and closes this screen.
                setResult(100);
                finish();
            }

            @Override
            public void onRequestError(int code, String msg, Response<Result> response) {
                // The shared handler runs first. Then the dialog closes and the server's message
                // is shown, or a fixed text when that message is empty.
                super.onRequestError(code, msg, response);
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(),TextUtils.isEmpty(msg)?"unbind failed!":msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches any request code, so a 904 result that carries a "name" extra takes this branch
        // instead of finishing. The new name is stored, needRefresh is set and the screen is
        // redrawn.
        if(resultCode==100&&data!=null&&data.hasExtra("name")){
            needRefresh = true;
            mRegionDeviceInfo.setPrdName(data.getStringExtra("name"));
            initView();
        }else if(requestCode==904&&resultCode==100){
            // A completed transfer passes 100 on to the caller and closes this screen.
            setResult(100);
            finish();
        }
        else {
            // Any other result leaves needRefresh as it is, so an earlier rename still reports 105.
        }
    }
}
