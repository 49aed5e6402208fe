package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The start and the login screen" writes it */
public class PrivacyActivity extends BaseActivity
{
}
