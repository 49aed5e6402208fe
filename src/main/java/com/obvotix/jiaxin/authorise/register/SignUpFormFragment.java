package com.obvotix.jiaxin.authorise.register;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import com.obvotix.jiaxin.widget.CountDownTimeView;

import android.app.Fragment;
import android.view.View;

/** skeleton: issue "Registration" writes it */
public class SignUpFormFragment extends Fragment
{
    EditText mPhoneET;
    ImageView mClearIV;
    EditText mValidateET;
    Button mBtnRegister;
    CountDownTimeView mCountTimeCTV;

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onValidateTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onClick(View view)
    {
    }
}
