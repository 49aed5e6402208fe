package com.obvotix.jiaxin.authorise.login;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The start and the login screen" writes it */
public class ForgotPasswordActivity extends BaseActivity
{
}
