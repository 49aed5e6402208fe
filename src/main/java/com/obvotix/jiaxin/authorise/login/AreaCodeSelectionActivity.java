package com.obvotix.jiaxin.authorise.login;

import android.app.Activity;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The start and the login screen" writes it */
public class AreaCodeSelectionActivity extends BaseActivity
{
    public static void startAreaCodeSelectionForResult(Activity activity)
    {
    }
}
