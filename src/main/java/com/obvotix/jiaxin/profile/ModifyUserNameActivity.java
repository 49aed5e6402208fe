package com.obvotix.jiaxin.profile;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The main screen and the profile tab" writes it */
public class ModifyUserNameActivity extends BaseActivity
{
    View etUserName;
    View btnSave;
    View ivUserNameClear;

    public void onNameTextChanged(CharSequence text, int start, int before, int count)
    {
    }

    public void onClick(View view)
    {
    }

}
