package com.obvotix.jiaxin.profile;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The main screen and the profile tab" writes it */
public class UserInfoActivity extends BaseActivity
{
    View llUserName;
    View llPassword;
    View tvPhoneText;
    View tvPhoneNumber;

    public void onClick(View view)
    {
    }

}
