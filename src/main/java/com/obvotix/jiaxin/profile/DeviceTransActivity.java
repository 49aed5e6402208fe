package com.obvotix.jiaxin.profile;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Settings" writes it */
public class DeviceTransActivity extends BaseActivity
{
    View mCurPwdET;
    View mCountTimeCTV;
    View mPhoneLayout;
    View mAreaCode;
    View mPhoneET;
    View mVerifyCodeET;
    View mEmailET;
    View mEmailSwitchTV;
    View mFinishBtn;
    View mDeviceLL;
    View mNameTv;
    View mSnTv;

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
