package com.obvotix.jiaxin.profile;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The main screen and the profile tab" writes it */
public class AddMemberActivity extends BaseActivity
{
    View mCountTimeCTV;
    View mPhoneLayout;
    View mAreaCode;
    View mPhoneET;
    View mVerifyCodeET;
    View mMemberNameET;
    View mEmailET;
    View mEmailSwitchTV;
    View mFinishBtn;

    public void onClick(View view)
    {
    }

    public void onPhoneTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onEmailChanged(CharSequence text, int start, int before, int count)
    {
    }

}
