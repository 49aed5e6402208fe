/*
 * Shows the stored phone number and opens the name screen or the password screen when a row is
 * clicked. The password row reuses the forgot-password screen and gives it its own title.
 */
package com.obvotix.jiaxin.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.login.ForgotPasswordActivity;

/**
 * The account's info: the phone, a row to change the name and a row to set a new password.
 */
public class UserInfoActivity extends BaseActivity {
    LinearLayout llUserName;
    LinearLayout llPassword;
    TextView tvPhoneText;
    TextView tvPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        getNavigationBar().setMiddleText(getString(R.string.profile_user_info));
        // Read once on create, so a change made elsewhere shows only after the screen is created
        // again.
        tvPhoneNumber.setText(MikaAuthorization.getUserInfo(this).getPhone());
    }

    /**
     * Dispatches by view id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_name:
                startActivity(new Intent(this, ModifyUserNameActivity.class));
                break;
            case R.id.ll_password:
                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                // The reused screen shows this title through the "title" extra.
                intent.putExtra("title", getString(R.string.profile_password));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
