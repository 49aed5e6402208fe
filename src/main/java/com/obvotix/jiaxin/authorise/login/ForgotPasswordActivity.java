/*
 * Resets a password in two requests. The code button sends a verification code to the account. The
 * save button sends the account with the code and the new password. accountParams checks the
 * account the same way for both, and send shows the loading dialog while either request runs.
 * Picking an area code goes through AreaCodeSelectionActivity and comes back in onActivityResult.
 */
package com.obvotix.jiaxin.authorise.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.authorise.MikaService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.utils.LoginPhoneCheck;
import com.obvotix.jiaxin.widget.CountDownTimeView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Sets a new password for a phone (with its area code) or an email, proven by a verification code.
 * The bar shows the "title" extra.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {
    TextView mAreaCode;
    EditText mAccountET;
    EditText mCodeET;
    EditText mPwdET;
    CountDownTimeView mCountDownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent's override puts this layout into the panel under the navigation bar.
        setContentView(R.layout.activity_forgot_password);
        setBarTitleText(getIntent().getStringExtra("title"));
        mAreaCode = findViewById(R.id.tv_area_code);
        mAccountET = findViewById(R.id.et_account_login);
        mCodeET = findViewById(R.id.et_validate_code);
        mPwdET = findViewById(R.id.et_login_pwd);
        mCountDownView = findViewById(R.id.cdt_get_valiate_code);
        mAreaCode.setOnClickListener(this);
        mCountDownView.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with data changes the area code; backing out of the list keeps the
        // old one.
        if (requestCode == AreaCodeSelectionActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            mAreaCode.setText(data.getStringExtra("area_code"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area_code:
                AreaCodeSelectionActivity.startAreaCodeSelectionForResult(this);
                break;
            case R.id.cdt_get_valiate_code:
                Map<String, Object> params = accountParams();
                if (params != null) {
                    // true makes a success start the countdown instead of closing the screen.
                    send(XTRetrofit.getTargetService(MikaService.class).sendCode(params), true);
                }
                break;
            case R.id.btn_save:
                Map<String, Object> resetParams = accountParams();
                if (resetParams == null) {
                    break;
                }
                // The code is checked before the password, and only the first missing one is
                // reported.
                if (TextUtils.isEmpty(mCodeET.getText())) {
                    ToastUtils.showToast(this, R.string.login_input_code);
                } else if (TextUtils.isEmpty(mPwdET.getText())) {
                    ToastUtils.showToast(this, R.string.account_login_input_pwd);
                } else {
                    // The code is trimmed, but the password is sent as typed, spaces included.
                    resetParams.put("code", mCodeET.getText().toString().trim());
                    resetParams.put("password", mPwdET.getText().toString());
                    send(XTRetrofit.getTargetService(MikaService.class).resetPassword(resetParams), false);
                }
                break;
        }
    }

    /**
     * The account and its area code ("" for an email), or null after a toast when the account is not valid.
     */
    private Map<String, Object> accountParams() {
        String account = mAccountET.getText().toString().trim();
        // Any account containing "@" is treated as an email and sent with an empty area code,
        // whatever the area field shows.
        String phoneArea = account.contains("@") ? "" : mAreaCode.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, R.string.login_input_account);
            return null;
        }
        // The "+" is removed before the phone check, so "+86" is checked as "86". The request
        // itself still sends the area with its "+".
        if (!account.contains("@") && !LoginPhoneCheck.checkPhone(phoneArea.replace("+", ""), account)) {
            ToastUtils.showToast(this, R.string.phone_tips);
            return null;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("phoneArea", phoneArea);
        return params;
    }

    private void send(retrofit2.Call<Result> call, final boolean sendCode) {
        // Every path through the callback below dismisses the dialog shown here.
        showLoadingDialog();
        enqueue(call, new SimpleCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                if (sendCode) {
                    // The countdown starts only after the server has accepted the request, so a
                    // failed send leaves the button ready to press again.
                    mCountDownView.startCountDown();
                    ToastUtils.showToast(ForgotPasswordActivity.this, R.string.login_code_sent);
                } else {
                    ToastUtils.showToast(ForgotPasswordActivity.this, R.string.login_reset_pwd_success);
                    // After a successful reset the screen closes and returns to the screen that
                    // opened it.
                    finish();
                }
            }

            @Override
            public void onRequestError(int code, String message, Response<Result> response) {
                super.onRequestError(code, message, response);
                dismissLoadingDialog();
                // The server's or the transport's message is shown as the toast.
                ToastUtils.showToast(ForgotPasswordActivity.this, message);
            }
        });
    }
}
