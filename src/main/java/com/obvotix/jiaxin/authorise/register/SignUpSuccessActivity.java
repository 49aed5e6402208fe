package com.obvotix.jiaxin.authorise.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.authorise.login.ForgotPasswordActivity;
import com.obvotix.jiaxin.authorise.login.LoginActivity;

/**
 * Shown after a registration: the new account, a way to log in and a way to set a password.
 */
public class SignUpSuccessActivity extends BaseActivity {
    /** the registered account as shown: the phone with its area code, or the email */
    public static final String ACCOUNT = "account";

    TextView mAccountInfoTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_success);
        ButterKnife.bind(this);
        getNavigationBar().setMiddleText(getString(R.string.register_success));
        mAccountInfoTV.setText(getString(R.string.register_success_account, getIntent().getStringExtra(ACCOUNT)));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_home_page:
                Intent login = new Intent(this, LoginActivity.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(login);
                finish();
                break;
            case R.id.btn_setting_pwd:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                intent.putExtra("title", getString(R.string.register_setting_pwd));
                startActivity(intent);
                break;
        }
    }
}
