package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The main screen and the profile tab" writes it */
public class OperateMessageListActivity extends BaseActivity
{
}
