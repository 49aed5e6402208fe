/*
 * Shows the settings screen: the current language, the app version, and rows that open the
 * language, device-transfer, agreement, privacy-policy and CancelAccountActivity screens or start
 * a version check. onCreate inflates the layout, lets ButterKnife fill the view fields and hook
 * every row to onClick, and then initView fills in the labels. The version check sends the three
 * parts of the installed version name to MikaService. On success it stores the reply as JSON under
 * the versionInfo key before calling checkUpdate. A logout flow asks for confirmation in a dialog,
 * calls ProfileService.logout, clears the account and opens LoginActivity.
 */
package com.obvotix.jiaxin.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.app.MikaApplication;
import com.obvotix.jiaxin.app.WebViewActivity;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.MikaService;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.splash.data.JieTianAppVersionInfo;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;
import com.mn.tiger.app.TGApplicationProxy;
import com.mn.tiger.utility.ClickUtils;
import com.mn.tiger.utility.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 设置页面
 */

public class SettingActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind from the layout; they are null before bind and after unbinding,
     * so use them only in between.
     */
    LinearLayout llLang;
    TextView tvLang;
    TextView tvVersion;
    LinearLayout llDeviceTran;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the ids up in it, and
        // initView must follow bind because it writes into tvLang and tvVersion.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        getNavigationBar().setMiddleText(getString(R.string.mine_settings));
        getNavigationBar().setRightButtonEnabled(false);
        getNavigationBar().setLeftButtonEnabled(true);
        getNavigationBar().getLeftNaviButton().setImageResource(R.drawable.ic_back);
        getNavigationBar().getLeftNaviButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any value other than exactly "EN" falls to the mine_setting_lang_zh label; the
        // privacy-policy link uses the same split.
        if (LocalUtils.getLanguage().equals("EN")){
            tvLang.setText(getString(R.string.mine_setting_lang_en));
        }else {
            tvLang.setText(getString(R.string.mine_setting_lang_zh));
        }
        // A version name of 2.1.0 shows as V2.1.0; if the package lookup throws, the exception is
        // printed and the label keeps whatever text the layout gave it.
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            tvVersion.setText("V" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for every bound row, dispatched on the view id; ids not listed here do
     * nothing.
     */
    public void onClick(View view) {
        // Returns early when ClickUtils.isReClick reports this id as a repeat, on top of the
        // debouncing done by the binder's listeners.
        if (ClickUtils.isReClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_device_tran: {
                Intent intent = new Intent(SettingActivity.this, DeviceTransActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ll_lang: {
                Intent intent = new Intent(SettingActivity.this, SwitchLanguageActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ll_version_update:
                checkVersionRequest();
                break;
            case R.id.tv_user_agreement: {
                Intent intent = new Intent(SettingActivity.this, PrivacyActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
            }
            break;
            case R.id.tv_privacy_policy: {
                Intent intent = new Intent(SettingActivity.this, WebViewActivity.class);
                // Both branches set the same title; only the page address differs, with "EN"
                // selecting the English document.
                if (LocalUtils.getLanguage().equals("EN")){
                    intent.putExtra("bar_title",getString(R.string.privacy_policy));
                    intent.putExtra("url", "http://docs.example:9000/policy/privacy-en.html");
                }else {
                    intent.putExtra("bar_title",getString(R.string.privacy_policy));
                    intent.putExtra("url", "http://docs.example:9000/policy/privacy.html");
                }
                startActivity(intent);
            }
            break;
            case R.id.ll_zhuxiao_zhanghao: {
                Intent intent = new Intent(SettingActivity.this, CancelAccountActivity.class);
                startActivity(intent);
            }
            break;
        }
    }

    public void checkVersionRequest() {
        // Default used if the package lookup throws.
        String versionName = "1.0.0";
        try {
            String pkName = this.getPackageName();
            versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dots are escaped because split takes a regex. For 1.4.12 the request carries ver1 1,
        // ver2 4 and ver3 12, along with app 0 and the factId string resource.
        String[] versionNames = versionName.split("\\.");
        Map<String, Object> params = new HashMap<>();
        params.put("app", "0");
        params.put("ver1", versionNames[0]);
        params.put("ver2", versionNames[1]);
        params.put("ver3", versionNames[2]);
        params.put("factId", getString(R.string.factId));

        enqueue(XTRetrofit.getTargetService(MikaService.class).checkVersionUpdate(params), new SimpleCallback<Result<JieTianAppVersionInfo>>(this) {

            @Override
            public void onRequestSuccess(Response<Result<JieTianAppVersionInfo>> response, Result<JieTianAppVersionInfo> result) {
                SettingActivity.this.dismissLoadingDialog();
                // There are three outcomes. Code 1 with a body stores the reply and continues to
                // checkUpdate. Any other code clears the stored info and toasts the server
                // message. A missing result or body clears the stored info without a message.
                if (result != null && result.result != null) {
                    if (result.code == 1) {
                        SharedPreferencesUtils.saveCommonData("versionInfo", new Gson().toJson(result.result));
                        setUpdateFlag();
                        SettingActivity.this.checkUpdate(getContext());
                    } else {
                        SharedPreferencesUtils.saveCommonData("versionInfo", null);
                        SettingActivity.this.showToast(result.message);
                    }
                } else {
                    SharedPreferencesUtils.saveCommonData("versionInfo", null);
                }
            }

            @Override
            public void onRequestError(int httpStatus, String message, Response<Result<JieTianAppVersionInfo>> response) {
                // Keeps SimpleCallback's own error handling, then closes the loading dialog.
                super.onRequestError(httpStatus, message, response);
                SettingActivity.this.dismissLoadingDialog();
            }
        });
    }


    /**
     * Only acts when the running application is a MikaApplication; otherwise nothing is changed.
     */
    private void setUpdateFlag() {
        if (TGApplicationProxy.getApplication() instanceof MikaApplication) {
            ((MikaApplication) TGApplicationProxy.getApplication()).setUpdateLater(false);
        }
    }

    /**
     * Confirm dismisses the dialog and starts doLogout; cancel, whether by button or by the system
     * cancel event, only dismisses it.
     */
    private void showExitDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.logout_tips));
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setConfirmText(getResources().getString(R.string.confirm));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialog.dismiss();
            }
        });
        dialog.OnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {

            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                doLogout();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 退出登陆接口
     */
    private void doLogout() {
        // Sends logout with an empty parameter map. On success the local account is cleared
        // through MikaAuthorization before LoginActivity is started, and this activity is not
        // finished.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        enqueue(XTRetrofit.getTargetService(ProfileService.class).
                logout(params), new SimpleCallback<Result>(this) {

            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                SettingActivity.this.dismissLoadingDialog();
                MikaAuthorization.cleanAccount(getContext());
                Intent intent = new Intent(getContext(), LoginActivity.class);

                SettingActivity.this.startActivity(intent);
            }

            @Override
            public void onRequestError(int httpStatus, String message, Response<Result> response) {
                super.onRequestError(httpStatus, message, response);
                SettingActivity.this.dismissLoadingDialog();
                // Falls back to a fixed text when the server message is null or empty.
                ToastUtils.showToast(getContext(), TextUtils.isEmpty(message) ? "logout failed" : message);
            }

        });
    }
}
