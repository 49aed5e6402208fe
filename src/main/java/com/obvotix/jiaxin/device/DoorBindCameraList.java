package com.obvotix.jiaxin.device;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Device management and device settings" writes it */
public class DoorBindCameraList extends BaseActivity
{
}
