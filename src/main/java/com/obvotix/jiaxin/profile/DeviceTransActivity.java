/*
 * Collects the current password, the receiving account and a verification code, then posts a
 * device transfer. The receiver is either a phone number with an area code or an email, chosen by
 * the byEmail flag. receiver and phoneArea read whichever input that flag selects, so the code
 * request and the transfer request send the same account. The finish button is enabled only while
 * the chosen input is non-blank, and it is refreshed on every text change and on each mode switch.
 * Both requests use TransCallback for failures; a successful transfer returns result code 100.
 */
package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.authorise.MikaService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.authorise.login.AreaCodeSelectionActivity;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.widget.CountDownTimeView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Transfers the device given as "deviceInfo", or without it all the account's devices, to another
 * account named by phone or email, after the current password and a code sent to the receiver.
 */
public class DeviceTransActivity extends BaseActivity {
    /**
     * Views of the layout that the click and text handlers below read and update.
     */
    EditText mCurPwdET;
    CountDownTimeView mCountTimeCTV;
    LinearLayout mPhoneLayout;
    TextView mAreaCode;
    EditText mPhoneET;
    EditText mVerifyCodeET;
    EditText mEmailET;
    TextView mEmailSwitchTV;
    Button mFinishBtn;
    LinearLayout mDeviceLL;
    TextView mNameTv;
    TextView mSnTv;

    /**
     * Null when the intent carries no "deviceInfo"; then the device row is hidden and no "id" is
     * sent.
     */
    private RegionDeviceInfo deviceInfo;

    /**
     * Starts false, so the screen opens in phone mode; each tap on the switch flips it.
     */
    private boolean byEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_trans);
        ButterKnife.bind(this);
        getNavigationBar().setMiddleText(getString(R.string.setting_device_trans));
        deviceInfo = (RegionDeviceInfo) getIntent().getSerializableExtra("deviceInfo");
        // Without a device the transfer request goes out with no device id.
        if (deviceInfo == null) {
            mDeviceLL.setVisibility(View.GONE);
        } else {
            mNameTv.setText(deviceInfo.getPrdName());
            mSnTv.setText(deviceInfo.getPrdSn());
        }
    }

    /**
     * Dispatches by view id: the area code opens the picker, the switch toggles between phone and
     * email, and the last two send the code or the transfer.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                AreaCodeSelectionActivity.startAreaCodeSelectionForResult(this);
                break;
            case R.id.tv_email_switch:
                // Flipping hides one input and shows the other; the hidden field keeps its text,
                // but receiver stops reading it.
                byEmail = !byEmail;
                mPhoneLayout.setVisibility(byEmail ? View.GONE : View.VISIBLE);
                mEmailET.setVisibility(byEmail ? View.VISIBLE : View.GONE);
                mEmailSwitchTV.setText(byEmail ? R.string.setting_trans_by_phone : R.string.setting_trans_by_email);
                // The newly shown field may be empty, so the button state has to be recomputed
                // here as well.
                updateFinishButton();
                break;
            case R.id.ctv_get_verify_code:
                sendCode();
                break;
            case R.id.btn_add_finish:
                transfer();
                break;
        }
    }

    /**
     * Runs on each change to the phone text and only refreshes the finish button; onEmailChanged
     * does the same for the email field.
     */
    public void onPhoneTextChanged(CharSequence text, int start, int before, int count) {
        updateFinishButton();
    }

    public void onEmailChanged(CharSequence text, int start, int before, int count) {
        updateFinishButton();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives null data, and a result without "area_code" leaves the current
        // code in place.
        if (requestCode == AreaCodeSelectionActivity.REQUEST_CODE && data != null && data.getStringExtra("area_code") != null) {
            mAreaCode.setText(data.getStringExtra("area_code"));
        }
    }

    private void updateFinishButton() {
        // Whitespace-only input disables the button, because receiver trims it first.
        mFinishBtn.setEnabled(!TextUtils.isEmpty(receiver()));
    }

    private String receiver() {
        // Trimmed, so " a " becomes "a" and input made only of spaces counts as empty.
        return (byEmail ? mEmailET : mPhoneET).getText().toString().trim();
    }

    private String phoneArea() {
        // Email mode sends an empty area code, not the one still shown in the hidden phone row.
        return byEmail ? "" : mAreaCode.getText().toString();
    }

    /**
     * Says what is missing, or returns true when the receiver is filled in.
     */
    private boolean checkReceiver() {
        if (TextUtils.isEmpty(receiver())) {
            // The message matches the mode, asking either for an email or for a phone number.
            ToastUtils.showToast(this, byEmail ? R.string.register_email_is_empty : R.string.phone_login_input_mobile);
            return false;
        }
        return true;
    }

    private void sendCode() {
        if (!checkReceiver()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("account", receiver());
        params.put("phoneArea", phoneArea());
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(MikaService.class).sendCode(params), new TransCallback() {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                // The countdown starts only after the server has accepted the code request.
                mCountTimeCTV.startCountDown();
                ToastUtils.showToast(getContext(), R.string.setting_trans_code_sent);
            }
        });
    }

    private void transfer() {
        // The password is not trimmed, unlike the receiver and the code, so any spaces are sent as
        // typed.
        String password = mCurPwdET.getText().toString();
        String code = mVerifyCodeET.getText().toString().trim();
        // The checks run in the order password, receiver, code; the first one that fails shows its
        // message and stops the transfer.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.account_login_input_pwd);
            return;
        }
        if (!checkReceiver()) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, R.string.setting_trans_code);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("password", password);
        params.put("account", receiver());
        params.put("phoneArea", phoneArea());
        params.put("code", code);
        // Only a given device adds "id"; without it the request body carries no device id at all.
        if (deviceInfo != null) {
            params.put("id", deviceInfo.getId());
        }
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(SettingService.class).transferDevice(params), new TransCallback() {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), R.string.setting_trans_success);
                // On success the caller sees result code 100 rather than RESULT_OK.
                setResult(100);
                finish();
            }
        });
    }

    /**
     * Closes the loading dialog and shows the server's message when it refuses.
     */
    private abstract class TransCallback extends SimpleCallback<Result> {
        TransCallback() {
            super(DeviceTransActivity.this);
        }

        @Override
        public void onRequestError(int code, String message, Response<Result> response) {
            // The base handling runs first and then the dialog closes; an empty server message
            // falls back to a generic failure text.
            super.onRequestError(code, message, response);
            dismissLoadingDialog();
            showToast(TextUtils.isEmpty(message) ? getString(R.string.setting_request_failed) : message);
        }
    }
}
