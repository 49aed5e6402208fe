package com.obvotix.jiaxin.region;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Device management and device settings" writes it */
public class ModifyDeviceNameActivity extends BaseActivity
{
}
