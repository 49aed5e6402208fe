package com.obvotix.jiaxin.profile;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Settings" writes it */
public class CancelAccountActivity extends BaseActivity
{
    View btnCancelAccount;

    public void onClick(View view)
    {
    }

}
