package com.obvotix.jiaxin.device;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Regions and the camera monitor" writes it */
public class DevRecordMonitorActivity extends BaseActivity
{
}
