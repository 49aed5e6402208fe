/*
 * Runs the login screen, which holds a phone-number form and an email form in one layout and
 * treats whichever container is visible as the current mode. onCreate either goes straight to the
 * main screen for a user who is already logged in, or binds views with ButterKnife, restores the
 * saved credentials and mode, and shows the user protocol dialog on first start. Text changes and
 * mode switches recompute whether the login button is enabled. The login click checks the
 * agreement box, picks email, phone or account login, and hands the credentials to the shared
 * MikaAuthorization instance. A successful authorization fetches the user info, saves it and goes
 * to the main screen.
 */
package com.obvotix.jiaxin.authorise.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gyf.immersionbar.ImmersionBar;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.app.WebViewActivity;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.MikaService;
import com.obvotix.jiaxin.authorise.UserInfo;
import com.obvotix.jiaxin.authorise.register.RegisterActivity;
import com.obvotix.jiaxin.profile.PrivacyActivity;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.utils.LoginPhoneCheck;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.obvotix.jiaxin.utils.UserProtocolDialog;
import com.mn.tiger.authorize.IAuthorizeCallback;
import com.mn.tiger.authorize.TGAuthorizeResult;
import com.mn.tiger.log.Logger;
import com.mn.tiger.utility.ClickUtils;
import com.mn.tiger.utility.StringUtils;
import com.mn.tiger.utility.SystemBarConfigs;
import com.mn.tiger.utility.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IAuthorizeCallback
{
    private final Logger LOG = Logger.getLogger(LoginActivity.class);

    @BindView(R.id.tv_area_code)
    TextView mAreaCode;

    @BindView(R.id.et_account_login)
    EditText mPhoneET;
    @BindView(R.id.et_login_pwd)
    EditText mPhonePwdET;
    @BindView(R.id.ll_phone_container)
    LinearLayout mPhoneContainerLL;

    @BindView(R.id.et_email)
    EditText mEmailET;
    @BindView(R.id.et_email_pwd)
    EditText mEmailPwdET;
    /**
     * This container's visibility is the screen's only record of the active mode: isFilledAll, the
     * login click, the mode switch and onCheckedChanged all test it instead of loginType.
     */
    @BindView(R.id.ll_email_container)
    LinearLayout mEmailContainerLL;

    @BindView(R.id.cb_email_pwd)
    CheckBox mPwdEmailCB;
    @BindView(R.id.cb_login_pwd)
    CheckBox mPwdCheckCB;

    @BindView(R.id.tv_change)
    TextView mChangeTV;

    /**
     * Enabled only while both fields of the visible form are non-empty; it is recomputed after
     * every text change, mode switch and onResume.
     */
    @BindView(R.id.btn_login)
    CardView mLoginBtn;
    @BindView(R.id.iv_clear)
    ImageView mClearIV;
    @BindView(R.id.iv_email_clear)
    ImageView mEmailClearIV;


    /**
     * Must be checked before a login request is sent; agreement is remembered through the
     * SharedPreferencesUtils first-check value.
     */
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;


    /**
     * Chosen once in initView from the launching intent or the saved preference; 1 starts in email
     * mode and any other value starts in phone mode.
     */
    private int loginType;

    @Override
    protected void initSystemBarConfigs(SystemBarConfigs configs)
    {
        super.initSystemBarConfigs(configs);
        configs.setTranslucentStatusBar(true)
                .setSystemBarMode(SystemBarConfigs.Mode.NON_FIT_WINDOW)
                .setStatusBarVisible(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        // An existing login skips the whole screen, and goMain runs before ButterKnife.bind, so
        // none of the view fields are assigned on this path.
        if (hasLogin())
        {
            goMain();
            return;
        }
        // statusBarView gives the top_view placeholder the status bar's height so the content
        // starts below it.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
        ButterKnife.bind(this);
        initView();
        setNavigationBarVisible(false);
        // Both eye checkboxes share onCheckedChanged, which picks the field to toggle by the
        // visible form rather than by which box fired.
        mPwdCheckCB.setOnCheckedChangeListener(this);
        mPwdEmailCB.setOnCheckedChangeListener(this);
        // isFirstCheck is non-empty once agreement has been stored, for example the "1" written by
        // the login click or by the protocol dialog, so the box starts checked on later launches.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.isFirstCheck())) {
            cbAgree.setChecked(true);
        }
        //第一次显示用户协议
        showProtocolDialog();

    }


    /**
     * Shows the protocol dialog only while the first-start flag is set, and returns whether it
     * did. The login click aborts on a true result, so a login attempt before agreeing opens the
     * dialog instead of logging in.
     */
    private boolean showProtocolDialog() {
        if (SharedPreferencesUtils.isFirstStart()) {
            UserProtocolDialog.showUserProtocolDialog(this, new UserProtocolDialog.OnButtonClickListener() {
                @Override
                public void onClickAgree() {

                    // Agreeing clears the first-start flag, so neither onCreate nor the login
                    // click shows the dialog again, and it stores "1" so the agreement box starts
                    // checked next time.
                    SharedPreferencesUtils.setNoFirstStart();
                    cbAgree.setChecked(true);
                    if (cbAgree.isChecked()) {
                        SharedPreferencesUtils.setFirstCheck("1");
                    }
                }

                @Override
                public void onClickNoAuth() {

                }

                @Override
                public void onClickUserProtocol() {
                    // Sends the same type 0 extra that the user-agreement link on the screen sends
                    // to PrivacyActivity.
                    Intent intent = new Intent(LoginActivity.this, PrivacyActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }

                @Override
                public void onClickUserSecretProtocol() {
                    Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                    // Only the exact language code "EN" selects the English policy page; every
                    // other language gets the default page, and both use the same title.
                    if (LocalUtils.getLanguage().equals("EN")) {
                        intent.putExtra("bar_title", getString(R.string.privacy_policy));
                        intent.putExtra("url", "http://admin.app.example:9000/policy/app-pri-en.html");
                    } else {
                        intent.putExtra("bar_title", getString(R.string.privacy_policy));
                        intent.putExtra("url", "http://admin.app.example:9000/policy/app-pri.html");
                    }

                    startActivity(intent);
                }
            });
           return true;
        }
        return false;
    }

    private void initView()
    {
        // An explicit loginType extra overrides the type saved by MikaAuthorization.
        if (getIntent().hasExtra("loginType"))
        {
            loginType = getIntent().getIntExtra("loginType", 0);
        }
        else
        {
            loginType = MikaAuthorization.getLoginType(this);
        }
        String loginPhone = MikaAuthorization.getLoginPhone(this);
        String loginPhoneArea = MikaAuthorization.getLoginPhoneArea(this);
        String loginPhonePwd = MikaAuthorization.getLoginPhonePwd(this);
        mPhoneET.setText(loginPhone);
        // A blank saved area such as "" or "  " falls back to +86. Otherwise the saved value is
        // shown, and a leading + in it is stripped later by loginWithPhone.
        if(TextUtils.isEmpty(loginPhoneArea.trim())){
            mAreaCode.setText("+86");
        }else{
            mAreaCode.setText(loginPhoneArea);
        }
        mPhonePwdET.setText(loginPhonePwd);

        String loginEmail = MikaAuthorization.getLoginEmail(this);
        String loginEmailPwd = MikaAuthorization.getLoginEmailPwd(this);
        mEmailET.setText(loginEmail);
        mEmailPwdET.setText(loginEmailPwd);
        // The mode is applied after both forms are filled, so the hidden form still holds its
        // saved text when the user switches to it.
        initLoginType(loginType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data)
        {
            // Only results for the area code request update the area code. A null Intent leaves it
            // unchanged.
            if (requestCode == AreaCodeSelectionActivity.REQUEST_CODE)
            {
                mAreaCode.setText(data.getStringExtra("area_code"));
            }
        }
    }

    @Override
    protected void initPanelLayout(FrameLayout panelBox)
    {
        super.initPanelLayout(panelBox);
        panelBox.setBackgroundColor(Color.TRANSPARENT);
    }

    @OnTextChanged(value = R.id.et_account_login,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPhoneTextChanged(CharSequence text, int start, int before, int count)
    {
        // The clear icon is shown only while the phone field has text.
        if (TextUtils.isEmpty(text))
        {
            mClearIV.setVisibility(View.GONE);
        }
        else
        {
            mClearIV.setVisibility(View.VISIBLE);
        }
        // The button state is computed from both fields of the visible form rather than from this
        // text alone, so clearing either field disables it.
        mLoginBtn.setEnabled(isFilledAll());
    }

    @OnTextChanged(value = R.id.et_login_pwd,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPwdTextChanged(CharSequence text, int start, int before, int count)
    {
        mLoginBtn.setEnabled(isFilledAll());
    }

    @OnTextChanged(value = R.id.et_email,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEmailChanged(CharSequence text, int start, int before, int count)
    {
        if (TextUtils.isEmpty(text))
        {
            mEmailClearIV.setVisibility(View.GONE);
        }
        else
        {
            mEmailClearIV.setVisibility(View.VISIBLE);
        }

        mLoginBtn.setEnabled(isFilledAll());
    }

    @OnTextChanged(value = R.id.et_email_pwd,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onEmailPwdChanged(CharSequence text, int start, int before, int count)
    {
        mLoginBtn.setEnabled(isFilledAll());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mLoginBtn.setEnabled(isFilledAll());
    }

    /**
     * The visible form decides which pair is checked. For example, with email visible, an empty
     * email disables the button even if the phone and its password are both filled.
     */
    private boolean isFilledAll()
    {
        if (mEmailContainerLL.getVisibility() == View.VISIBLE)
        {
            return !TextUtils.isEmpty(mEmailET.getText()) && !TextUtils.isEmpty(mEmailPwdET.getText());
        }
        else
        {
            return !TextUtils.isEmpty(mPhoneET.getText()) && !TextUtils.isEmpty(mPhonePwdET.getText());
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_register, R.id.rlBack, R.id.tv_change, R.id.tv_area_code, R.id.iv_clear, R.id.iv_email_clear
    ,R.id.tv_privacy_policy,R.id.tv_user_agreement,R.id.tv_login_forget_pwd})
    public void onClick(View view)
    {
        // ClickUtils.isReClick filters a repeated click on the same id, on top of the binder's
        // debouncing, and the switch then dispatches by id.
        if (ClickUtils.isReClick(view.getId()))
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.tv_user_agreement:
                Intent intent=new Intent(this,PrivacyActivity.class);
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy:
                Intent policyIntent=new Intent(this,WebViewActivity.class);
                if(LocalUtils.getLanguage().equals("EN")){
                    policyIntent.putExtra("bar_title",getString(R.string.privacy_policy));
                    policyIntent.putExtra("url","http://admin.app.example:9000/policy/app-pri-en.html");
                }else{
                    policyIntent.putExtra("bar_title",getString(R.string.privacy_policy));
                    policyIntent.putExtra("url","http://admin.app.example:9000/policy/app-pri.html");
                }
                startActivity(policyIntent);
                break;
            case R.id.rlBack:
                finish();
                break;
            case R.id.iv_email_clear:
                mEmailET.setText("");
                break;
            case R.id.tv_area_code:
                AreaCodeSelectionActivity.startAreaCodeSelectionForResult(this);
                break;
            case R.id.btn_login:
                // While the first-start dialog is still pending, this click only shows the dialog.
                // After that, the agreement box gates the request, and storing "1" remembers the
                // agreement.
                if(!showProtocolDialog()) {
                    if (cbAgree.isChecked()) {
                        SharedPreferencesUtils.setFirstCheck("1");
                        // Email mode passes an empty area code, and that empty value is what makes
                        // the three-argument login choose email login.
                        if (mEmailContainerLL.getVisibility() == View.VISIBLE) {
                            login(mEmailET.getText().toString(), mEmailPwdET.getText().toString(), "");
                        } else {
                            // Phone mode always passes the area text, for example "+86", so it
                            // takes the email path only if that text is empty.
                            login(mPhoneET.getText().toString(), mPhonePwdET.getText().toString(), mAreaCode.getText().toString());
                        }
                    } else {
                        ToastUtils.showToast(this, R.string.login_agree_tips);
                    }
                }
                break;
            case R.id.btn_register:
                // onActivityResult in this class reacts only to the area code request, so this
                // request's result gets no handling here.
                startActivityForResult(new Intent(this, RegisterActivity.class), 201);
                overridePendingTransition(R.anim.tiger_anim_enter, R.anim.tiger_anim_exit);
                break;
            case R.id.tv_change:
                // Switching flips both containers and sets the label to name the other mode, then
                // re-checks the button against the newly visible pair.
                if (mEmailContainerLL.getVisibility() == View.VISIBLE)
                {
                    mEmailContainerLL.setVisibility(View.GONE);
                    mPhoneContainerLL.setVisibility(View.VISIBLE);
                    mChangeTV.setText(R.string.login_email);
                }
                else
                {
                    mEmailContainerLL.setVisibility(View.VISIBLE);
                    mPhoneContainerLL.setVisibility(View.GONE);
                    mChangeTV.setText(R.string.login_phone);
                }
                mLoginBtn.setEnabled(isFilledAll());
                break;
            case R.id.iv_clear:
                mPhoneET.setText("");
                break;
            case R.id.tv_login_forget_pwd:
                Intent forgotPasswordIntent=new Intent(this, ForgotPasswordActivity.class);
                forgotPasswordIntent.putExtra("title",getString(R.string.find_password));
                startActivity(forgotPasswordIntent);
                break;
        }
    }

    /**
     * Routes first by area code, then by the account's form. An empty phoneArea means email.
     * Otherwise an account that StringUtils.isDigit accepts, for example "13800000000" with "+86",
     * goes to phone login, and anything else, for example "user_01" with "+86", goes to account
     * login.
     */
    private void login(String account, String password, String phoneArea)
    {
        if (TextUtils.isEmpty(phoneArea))
        {
            loginWithEmail(account, password);
        }
        else
        {
            if (StringUtils.isDigit(account))
            {
                loginWithPhone(account, password, phoneArea);
            }
            else
            {
                loginWithAccount(account, password);
            }
        }
    }


    /**
     * Sets the initial mode with the same three settings as the matching tv_change branch, so
     * either path leaves the screen in the same state.
     */
    private void initLoginType(int loginType)
    {
        if (loginType == 1)
        {
            mEmailContainerLL.setVisibility(View.VISIBLE);
            mPhoneContainerLL.setVisibility(View.GONE);
            mChangeTV.setText(R.string.login_phone);
        }
        else
        {
            mEmailContainerLL.setVisibility(View.GONE);
            mPhoneContainerLL.setVisibility(View.VISIBLE);
            mChangeTV.setText(R.string.login_email);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The branch depends on the visible form, not on buttonView, so a toggle always changes
        // the password field the user is looking at.
        if (mEmailContainerLL.getVisibility() == View.VISIBLE)
        {
            if (isChecked)
            {
                mPwdEmailCB.setBackgroundResource(R.drawable.icon_sign_up_eyeon);
                // The visible-password variation shows the characters and the plain password
                // variation masks them, and the eye icon follows the same state.
                mEmailPwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            else
            {
                mPwdEmailCB.setBackgroundResource(R.drawable.icon_sign_up_eyeoff);
                mEmailPwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        else
        {
            if (isChecked)
            {
                mPwdCheckCB.setBackgroundResource(R.drawable.icon_sign_up_eyeon);
                mPhonePwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            else
            {

                mPwdCheckCB.setBackgroundResource(R.drawable.icon_sign_up_eyeoff);
                mPhonePwdET.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }

        // Keep the cursor at the end of the password field that was just toggled
        Editable e = mEmailContainerLL.getVisibility() == View.VISIBLE ? mEmailPwdET.getText() : mPhonePwdET.getText();
        Selection.setSelection(e, e.length());
    }

    /**
     * Validates the email, then the password, showing the first problem as a toast. factId comes
     * from resources, and authorize type 1 is shared with account login.
     */
    private void loginWithEmail(String email, String password)
    {
        if (TextUtils.isEmpty(email))
        {
            ToastUtils.showToast(this, R.string.register_email_is_empty);
            return;
        }

        if (TextUtils.isEmpty(password))
        {
            ToastUtils.showToast(this, R.string.account_login_input_pwd);
            return;
        }

        login(email, password, "", getResources().getString(R.string.factId), 1);
    }

    private void loginWithAccount(String account, String password)
    {
        // An empty account returns silently, without the toast the other checks show.
        if (TextUtils.isEmpty(account))
        {
            return;
        }

        if (TextUtils.isEmpty(password))
        {
            ToastUtils.showToast(this, R.string.account_login_input_pwd);
            return;
        }
        login(account, password, "", getResources().getString(R.string.factId), 1);
    }

    /**
     * Checks the phone, then the password, then the area and number pair; the + is stripped first,
     * so "+86" is checked as "86". Phone login sends authorize type 2.
     */
    private void loginWithPhone(String phone, String password, String phoneArea)
    {
        if (TextUtils.isEmpty(phone))
        {
            ToastUtils.showToast(this, R.string.phone_login_input_mobile);
            return;
        }

        if (TextUtils.isEmpty(password))
        {
            ToastUtils.showToast(this, R.string.account_login_input_pwd);
            return;
        }
        if(!LoginPhoneCheck.checkPhone(phoneArea.replace("+",""),phone)){
            ToastUtils.showToast(this, R.string.phone_tips);
            return;
        }

        login(phone, password, phoneArea, getResources().getString(R.string.factId), 2);
    }

    /**
     * Copies the credentials into the shared MikaAuthorization singleton and calls authorize with
     * this activity as both arguments, so the outcome comes back through onAuthorizeSuccess,
     * onAuthorizeError or onAuthorizeCancel.
     */
    protected void login(String account, String password, String phoneArea, String factId, int authorizeType)
    {
        hideKeyboard();
        MikaAuthorization mt = MikaAuthorization.getSingleInstance();
        mt.setAccount(account);
        mt.setPassword(password);
        mt.setPhoneArea(phoneArea);
        mt.setFactId(factId);
        mt.setAuthorizeType(authorizeType);
        mt.authorize(this, this);
    }

    protected void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not explicitly forced open. Using
        // the decor view's window token means it does not matter which field has focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onAuthorizeSuccess(TGAuthorizeResult result)
    {
        // Authorization alone does not leave the screen; that happens only after the user info
        // request succeeds.
        onLoginSuccess();
    }

    @Override
    public void onAuthorizeError(int errorType, String errorCode, String errorMessage)
    {
        // Errors and cancellation only dismiss the loading dialog. No message is shown here, and
        // the form keeps its text for another try.
        dismissLoadingDialog();
    }

    @Override
    public void onAuthorizeCancel()
    {
        dismissLoadingDialog();
    }

    protected void onLoginSuccess()
    {
        getUserInfo();
    }

    private void getUserInfo()
    {
        // On success, the returned UserInfo is saved before goMain. On an HTTP error or a network
        // failure, the base callback's handling runs first, then a toast appears and the user
        // stays on this screen.
        enqueue(XTRetrofit.getTargetService(MikaService.class).getUserInfo(), new SimpleCallback<Result<UserInfo>>(this)
        {
            @Override
            public void onRequestSuccess(Response<Result<UserInfo>> response, Result<UserInfo> result)
            {
                UserInfo userInfo = result.result;
                MikaAuthorization.saveUserInfo(LoginActivity.this, userInfo);
                LoginActivity.this.goMain();
            }

            @Override
            public void onRequestError(int code, String error, Response<Result<UserInfo>> response)
            {
                super.onRequestError(code, error, response);
                ToastUtils.showToast(LoginActivity.this, R.string.get_user_info_failed);
            }

            @Override
            public void onFailure(Call<Result<UserInfo>> call, Throwable throwable)
            {
                super.onFailure(call, throwable);
                ToastUtils.showToast(LoginActivity.this, R.string.get_user_info_failed);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }


}
