package com.obvotix.jiaxin.region;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "Regions and the camera monitor" writes it */
public class AddDeviceListActivity extends BaseActivity
{
}
