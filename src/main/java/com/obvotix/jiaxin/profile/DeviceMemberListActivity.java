package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Device management and device settings" writes it */
public class DeviceMemberListActivity extends BaseActivity
{
}
