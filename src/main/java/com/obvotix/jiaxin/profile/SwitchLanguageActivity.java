package com.obvotix.jiaxin.profile;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Settings" writes it */
public class SwitchLanguageActivity extends BaseActivity
{
    View llLangZh;
    View ivLangZh;
    View llLangEn;
    View ivLangEn;

    public void onClick(View view)
    {
    }

}
