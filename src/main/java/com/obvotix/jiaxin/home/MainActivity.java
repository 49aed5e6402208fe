package com.obvotix.jiaxin.home;

import android.os.Bundle;

import com.obvotix.jiaxin.app.BaseActivity;

/**
 * The main screen (issue "The main screen and the profile tab" completes it).
 */
public class MainActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
