/*
 * Shows the signed-in user's profile screen, with navigation rows and a logout action.
 * onCreateView inflates the layout, binds the views with ButterKnife and fills them from the
 * locally stored user info; loadData then fetches fresh user info, saves it and repaints through
 * initView. Row clicks go to onClick, which launches the matching screen. The logout button leads
 * through a confirm dialog to doLogout, which calls the server and, on success, clears the stored
 * account and opens the login screen. The host must be a TGActionBarActivity, and a MainActivity
 * for logout, because both are cast.
 */
package com.obvotix.jiaxin.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.MikaService;
import com.obvotix.jiaxin.authorise.UserInfo;
import com.obvotix.jiaxin.authorise.login.LoginActivity;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.home.fragment.MainBaseFragment;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.utils.DensityUtils;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;
import com.mn.tiger.app.TGActionBarActivity;
import com.mn.tiger.app.TGApplicationProxy;
import com.mn.tiger.utility.ClickUtils;
import com.mn.tiger.utility.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MineFragment extends MainBaseFragment {
    //--------------我的--------------
    SimpleDraweeView ivUserIcon;
    TextView tvUserName;
    TextView tvUserPhone;
    LinearLayout llUserInfo;
    LinearLayout llHome;
    LinearLayout llDevice;
    LinearLayout llSettings;
    Button btnLoginOut;

    View top_view;
    /**
     * Cached copy of the stored user info, re-read from MikaAuthorization by initView and
     * onActivityResult rather than taken from the network reply.
     */
    UserInfo userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(false);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_mine_fragment, null);
        // Binding must come before initView, which reads top_view and the text views that
        // ButterKnife fills.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Makes top_view a strip as wide as the screen and as tall as the status bar; for example,
        // a 1080-pixel-wide device with a 72-pixel status bar gets a 1080 by 72 strip.
        ViewGroup.LayoutParams layoutParams = top_view.getLayoutParams();
        layoutParams.width = DensityUtils.deviceWidthPX(getContext());
        layoutParams.height = ImmersionBar.getStatusBarHeight(getContext());
        top_view.setLayoutParams(layoutParams);
        // Runs at view creation and again after a successful fetch in getUserInfo, so the name and
        // phone first show stored values and then the refreshed ones.
        userInfo = MikaAuthorization.getUserInfo(getActivity());
        tvUserName.setText(userInfo.getName());
        tvUserPhone.setText(userInfo.getPhone());
        Log.e("MineFragment", " " + (LocalUtils.getLanguage().equals("EN")));
    }

    public void onClick(View view) {
        // Returns early when ClickUtils reports a repeated click on the same id, on top of the
        // debouncing added by the view binder.
        if (ClickUtils.isReClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_about_us:
                startActivity(new Intent(getActivity(),JieTianAboutActivity.class));
                break;
            case R.id.ll_message:
                getActivity().startActivity(new Intent(getActivity(), OperateMessageListActivity.class));
                break;
            case R.id.btn_login_out:
                showExitDialog();

                break;
            case R.id.ll_home:
                getActivity().startActivity(new Intent(getActivity(), MemberManagerActivity.class));
                break;
            case R.id.ll_device:
                getActivity().startActivity(new Intent(getActivity(), DeviceManagerActivity.class));
                break;
            case R.id.ll_settings:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_mine_user_info:
                // Request code 1003 must match the check in onActivityResult; this screen is
                // started from the host activity, not from the fragment.
                getActivity().startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), 1003);
                break;
            default:
                break;
        }

    }

    private void showExitDialog() {
        // Both cancel paths, the back key or an outside tap and the cancel button, only dismiss
        // the dialog; only confirm goes on to doLogout, after dismissing.
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), getResources().getString(R.string.logout_tips));
        //自定义按钮文字
        dialog.setCancelText(getResources().getString(R.string.cancel));
        dialog.setConfirmText(getResources().getString(R.string.confirm));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                //点击返回键和空白关闭dilaog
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
                //点击取消按钮事件
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void doLogout() {
        showLoadingDialog();
        ProfileService service = XTRetrofit.getTargetService(ProfileService.class);
        // The logout request is sent with an empty parameter map and queued through the host,
        // which must be a MainActivity for the cast to succeed.
        Call request = service.logout(new HashMap<>());
        ((MainActivity) getActivity()).enqueue(request, new SimpleCallback<Result>(getActivity()) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                MineFragment.this.dismissLoadingDialog();
                // The account is cleared only after the server accepts the logout; LoginActivity
                // is then started and the host activity finished.
                MikaAuthorization.cleanAccount(getContext());
                Intent intent = new Intent(getContext(), LoginActivity.class);
                MineFragment.this.startActivity(intent);
                MineFragment.this.getActivity().finish();
            }

            @Override
            public void onRequestError(int code, String errorMsg, Response<Result> response) {
                super.onRequestError(code, errorMsg, response);
                MineFragment.this.dismissLoadingDialog();
                // TextUtils.isEmpty covers both a null and an empty message and falls back to the
                // fixed text; the stored account is left in place.
                ToastUtils.showToast(getContext(), (TextUtils.isEmpty(errorMsg) ? "logout failed" : errorMsg));
            }
        });
    }

    @Override
    public void loadData() {
        // Each loadData call refreshes user info from the server through getUserInfo.
        getUserInfo();
    }

    @Override
    public void dismissLoadingDialog() {
        ((TGActionBarActivity) getActivity()).dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        TGApplicationProxy.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so the labels are re-read from storage whatever result the
        // user info screen returns.
        if (requestCode == 1003) {
            userInfo = MikaAuthorization.getUserInfo(getActivity());
            tvUserName.setText(userInfo.getName());
            tvUserPhone.setText(userInfo.getPhone());
        }
    }

    private void getUserInfo() {
        showLoadingDialog();
        MikaService service = XTRetrofit.getTargetService(MikaService.class);
        Call<Result<UserInfo>> request = service.getUserInfo();
        // Queued through the fragment's own enqueue, unlike doLogout. Success, error and failure
        // all dismiss the loading dialog, and only success writes result.result to storage before
        // repainting.
        enqueue(request, new SimpleCallback<Result<UserInfo>>(getActivity()) {
            @Override
            public void onRequestSuccess(Response<Result<UserInfo>> response, Result<UserInfo> result) {
                // Saving must come before initView because initView reads the user info back from
                // MikaAuthorization, not from result.
                MikaAuthorization.saveUserInfo(MineFragment.this.getActivity(), result.result);
                MineFragment.this.dismissLoadingDialog();
                MineFragment.this.initView();
            }

            @Override
            public void onRequestError(int code, String errorMsg, Response<Result<UserInfo>> response) {
                super.onRequestError(code, errorMsg, response);
                MineFragment.this.dismissLoadingDialog();
            }

            @Override
            public void onFailure(Call<Result<UserInfo>> call, Throwable t) {
                super.onFailure(call, t);
                MineFragment.this.dismissLoadingDialog();
            }
        });
    }


}
