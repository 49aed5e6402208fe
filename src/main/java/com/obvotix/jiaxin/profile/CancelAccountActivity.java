/*
 * Deletes the user's account. Any click shows a confirmation dialog, and only confirming sends the
 * delete request. On success the local account is cleared and login is started as a fresh task, so
 * no earlier screen stays behind it. On failure the dialog closes and an error toast appears.
 */
package com.obvotix.jiaxin.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Deletes the account on the server after a confirmation, then goes back to the login.
 */
public class CancelAccountActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate.
     */
    Button btnCancelAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        ButterKnife.bind(this);
        getNavigationBar().setMiddleText(getString(R.string.setting_cancel_account));
    }

    /**
     * Every click routed here opens the dialog, whatever the view.
     */
    public void onClick(View view) {
        final ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.setting_cancel_account_tips));
        dialog.OnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // Dismissed before the request, so the loading dialog replaces it.
                dialog.dismiss();
                cancelAccount();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void cancelAccount() {
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(SettingService.class).deleteAccount(new HashMap<String, Object>()),
                new SimpleCallback<Result>(this) {
                    @Override
                    public void onRequestSuccess(Response<Result> response, Result result) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(getContext(), R.string.setting_cancel_account_success);
                        // Local account data is cleared only after the server confirms, so a
                        // failed request leaves the user signed in.
                        MikaAuthorization.cleanAccount(getContext());
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK makes login the only activity, so back
                        // cannot return to a screen of the deleted account.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result> response) {
                        // The base handling runs first; the toast below falls back to a generic
                        // text when the message is null or empty.
                        super.onRequestError(code, message, response);
                        dismissLoadingDialog();
                        showToast(TextUtils.isEmpty(message) ? getString(R.string.setting_request_failed) : message);
                    }
                });
    }
}
