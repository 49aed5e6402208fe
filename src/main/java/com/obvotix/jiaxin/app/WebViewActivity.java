package com.obvotix.jiaxin.app;

/** skeleton: issue "The start and the login screen" writes it */
public class WebViewActivity extends BaseActivity
{
}
