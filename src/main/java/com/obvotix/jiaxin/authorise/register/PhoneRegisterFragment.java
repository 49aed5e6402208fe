package com.obvotix.jiaxin.authorise.register;

import android.view.View;

/** skeleton: issue "Registration" writes it */
public class PhoneRegisterFragment extends BaseRegisterFragment
{
    View mUserNameET;
    View mNameClearIV;
    View mPhoneET;
    View mClearIV;
    View mValidateET;
    View mPwdET;
    View mPwdCB;
    View mPwdET2;
    View mPwdCB2;
    View mCountTimeCTV;
    View mRegionCodeTV;

    public void onNameChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onValidateChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onPwdChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onPwdChanged2(CharSequence text, int start, int before, int count)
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
