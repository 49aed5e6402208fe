package com.obvotix.jiaxin.authorise.register;

import android.view.View;

/** skeleton: issue "Registration" writes it */
public class EmailRegisterFragment extends BaseRegisterFragment
{
    View mUserNameET;
    View mNameClearIV;
    View mValidateET;
    View mEmailET;
    View mEmailClearIV;
    View mPwdET;
    View mPwdCB;
    View mPwdET2;
    View mPwdCB2;
    View mCountTimeCTV;

    public void onValidateNameChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onValidateChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onValidatePhoneChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onPwdChanged(CharSequence text, int start, int before, int count)
    {
    }

    @Override
    void register()
    {
    }

    public void onClick(View view)
    {
    }
}
