/*
 * Collects a member's phone number (with area code) or email, a name, and a verification code,
 * then sends them to the server. byEmail decides which field supplies the target and which
 * parameter key carries it. Sending a code and adding the member both show a loading dialog that
 * each callback dismisses. A successful add ends the screen with RESULT_OK, and picking an area
 * code returns through onActivityResult.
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
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.widget.CountDownTimeView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Adds a member by phone (with its area code) or by email, proven by a code sent to the member.
 */
public class AddMemberActivity extends BaseActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate.
     */
    CountDownTimeView mCountTimeCTV;
    LinearLayout mPhoneLayout;
    TextView mAreaCode;
    EditText mPhoneET;
    EditText mVerifyCodeET;
    EditText mMemberNameET;
    EditText mEmailET;
    TextView mEmailSwitchTV;
    Button mFinishBtn;

    /**
     * Starts false, so the screen opens in phone mode.
     */
    private boolean byEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        getNavigationBar().setMiddleText(getString(R.string.profile_add_member));
        // Disabled until a target is typed; the text-change handlers and the mode switch enable it
        // again.
        mFinishBtn.setEnabled(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                startActivityForResult(new Intent(this, AreaCodeSelectionActivity.class), AreaCodeSelectionActivity.REQUEST_CODE);
                break;
            case R.id.tv_email_switch:
                byEmail = !byEmail;
                mPhoneLayout.setVisibility(byEmail ? View.GONE : View.VISIBLE);
                mEmailET.setVisibility(byEmail ? View.VISIBLE : View.GONE);
                mEmailSwitchTV.setText(byEmail ? R.string.profile_use_phone : R.string.profile_use_email);
                // Checked again for the newly shown field, since it may be empty even if the other
                // one had text.
                mFinishBtn.setEnabled(!TextUtils.isEmpty(target()));
                break;
            case R.id.ctv_get_verify_code:
                sendCode();
                break;
            case R.id.btn_add_finish:
                addMember();
                break;
            default:
                break;
        }
    }

    public void onPhoneTextChanged(CharSequence text, int start, int before, int count) {
        // Any non-blank text enables the button; text made only of spaces trims to empty and
        // disables it.
        mFinishBtn.setEnabled(text.toString().trim().length() > 0);
    }

    public void onEmailChanged(CharSequence text, int start, int before, int count) {
        mFinishBtn.setEnabled(text.toString().trim().length() > 0);
    }

    private String target() {
        // Reads only the field for the current mode, trimmed, so a field that holds only spaces
        // counts as empty.
        return (byEmail ? mEmailET : mPhoneET).getText().toString().trim();
    }

    /**
     * The key changes with the call: "account" for sendCode, and "email" or "phone" for addMember.
     */
    private Map<String, Object> targetParams(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, target());
        // In email mode the area code is sent as an empty string; in phone mode it is the text of
        // the area code label.
        params.put("phoneArea", byEmail ? "" : mAreaCode.getText().toString());
        return params;
    }

    private void sendCode() {
        // Stops before any request, with a toast that matches the current mode.
        if (TextUtils.isEmpty(target())) {
            ToastUtils.showToast(this, byEmail ? R.string.register_email_is_empty : R.string.phone_login_input_mobile);
            return;
        }
        // Dismissed in both callbacks, so a failure does not leave the dialog showing.
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(MikaService.class).sendCode(targetParams("account")), new SimpleCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                // The countdown starts only after the server accepts the request.
                mCountTimeCTV.startCountDown();
                ToastUtils.showToast(getContext(), R.string.profile_code_sent);
            }

            @Override
            public void onRequestError(int code, String message, Response<Result> response) {
                super.onRequestError(code, message, response);
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), message);
            }
        });
    }

    private void addMember() {
        Map<String, Object> params = targetParams(byEmail ? "email" : "phone");
        // The code and name are trimmed but not checked here; an empty value reaches the server as
        // an empty string.
        params.put("code", mVerifyCodeET.getText().toString().trim());
        params.put("name", mMemberNameET.getText().toString().trim());
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(MemberService.class).addMember(params), new SimpleCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), R.string.profile_add_member_success);
                // RESULT_OK tells the caller that a member was added.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onRequestError(int code, String message, Response<Result> response) {
                super.onRequestError(code, message, response);
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any returned data with this request code replaces the
        // label's text.
        if (requestCode == AreaCodeSelectionActivity.REQUEST_CODE && data != null) {
            mAreaCode.setText(data.getStringExtra("area_code"));
        }
    }
}
