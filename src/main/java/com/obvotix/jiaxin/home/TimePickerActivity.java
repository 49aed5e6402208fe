package com.obvotix.jiaxin.home;

import android.view.View;

import com.obvotix.jiaxin.app.BaseActivity;

/** skeleton: issue "The main screen and the profile tab" writes it */
public class TimePickerActivity extends BaseActivity
{
    View mDayContainer;
    View mMainView;
    View mSwithTV;
    View mStartTimeET;
    View mEndTimeET;
    View mTimeDeleteIV;
    View mMonthContainer;
    View mMonthPickerET;

    public void onClick(View view)
    {
    }

}
