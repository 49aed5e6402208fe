/*
 * Lets the user fill in a start time and an end time, or a month, using system picker dialogs, and
 * writes each choice into a text field. The switch toggles between the day fields and the month
 * field. Overriding finish turns whatever the fields hold into the result, so every way of leaving
 * returns it.
 */
package com.obvotix.jiaxin.home;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a start and an end time of a day, or a month, and returns them as the result extras
 * "startTime", "endTime" (HH:mm) and "month" (yyyy-MM) when the screen is left.
 */
public class TimePickerActivity extends BaseActivity {
    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before it runs.
     */
    RelativeLayout mDayContainer;
    RelativeLayout mMainView;
    TextView mSwitchTV;
    EditText mStartTimeET;
    EditText mEndTimeET;
    ImageView mTimeDeleteIV;
    RelativeLayout mMonthContainer;
    EditText mMonthPickerET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_picker);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_picker_switch:
                // If the day container is visible, the click switches to month mode; otherwise it
                // switches back to day mode.
                boolean toMonth = mDayContainer.getVisibility() == View.VISIBLE;
                mDayContainer.setVisibility(toMonth ? View.GONE : View.VISIBLE);
                mMonthContainer.setVisibility(toMonth ? View.VISIBLE : View.GONE);
                // The label names the other mode: in month mode it offers "by day".
                mSwitchTV.setText(toMonth ? R.string.profile_time_by_day : R.string.profile_time_by_month);
                break;
            case R.id.et_start_time:
            case R.id.et_end_time:
                // The tapped field is passed on, so the picked time goes into whichever of the two
                // fields was tapped.
                pickTime((EditText) view);
                break;
            case R.id.et_time_picker_month:
                pickMonth();
                break;
            // All three fields are cleared, so leaving right after returns three empty strings.
            case R.id.iv_time_picker_delete:
                mStartTimeET.setText("");
                mEndTimeET.setText("");
                mMonthPickerET.setText("");
                break;
            default:
                break;
        }
    }

    private void pickTime(final EditText target) {
        // The dialog opens at the current hour and minute in 24-hour mode (the true argument).
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hour, int minute) {
                // Both values are padded to two digits: hour 9 and minute 5 become 09:05.
                // Locale.US keeps the digits ASCII.
                target.setText(String.format(Locale.US, "%02d:%02d", hour, minute));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    private void pickMonth() {
        // The day is preset to 1, and the day the user picks is ignored.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                // The picker counts months from 0, so January, reported as 0, becomes 01, and the
                // year is padded to four digits.
                mMonthPickerET.setText(String.format(Locale.US, "%04d-%02d", year, month + 1));
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1).show();
    }

    /**
     * Because back presses also call finish, every exit sets RESULT_OK with all three extras. The
     * hidden mode's values are included as they are, and empty fields give empty strings.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("startTime", mStartTimeET.getText().toString());
        data.putExtra("endTime", mEndTimeET.getText().toString());
        data.putExtra("month", mMonthPickerET.getText().toString());
        setResult(RESULT_OK, data);
        super.finish();
    }
}
