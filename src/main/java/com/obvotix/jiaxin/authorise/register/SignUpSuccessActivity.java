package com.obvotix.jiaxin.authorise.register;

import android.widget.TextView;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Registration" writes it */
public class SignUpSuccessActivity extends BaseActivity
{
    TextView mAccountInfoTV;

    public void onClick(View view)
    {
    }
}
