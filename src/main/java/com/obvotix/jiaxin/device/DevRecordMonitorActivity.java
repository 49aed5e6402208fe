/*
 * Connects a CameraPlayer to the window view and lists the recordings of one day. The shared
 * Calendar holds that day. searchRecords reads it, asks the player for recordings, fills records
 * and builds one text row per record in the same order, so a tapped position picks the matching
 * record. The date picker writes into the same Calendar and searches again. The player reports
 * failures through onPlayState and is destroyed with the screen.
 */
package com.obvotix.jiaxin.device;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.manager.device.media.CameraDevice;
import com.manager.device.media.CameraPlayer;
import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Plays a camera's recordings ("devId", the camera SN; channel "chnId"; title "devName"). The
 * recordings of the chosen day (today at first; tap the date to choose another) are listed, and
 * a tap plays one.
 */
public class DevRecordMonitorActivity extends BaseActivity implements CameraPlayer.OnPlayStateListener {
    /**
     * Starts at the current moment; later only its year, month and day are changed.
     */
    private final Calendar day = Calendar.getInstance();
    /**
     * Index-aligned with the list rows built in searchRecords.
     */
    private final List<CameraDevice.Record> records = new ArrayList<>();
    private CameraPlayer player;
    private TextView dayView;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_record_monitor);
        setBarTitleText(getIntent().getStringExtra("devName"));
        player = new CameraPlayer((ViewGroup) findViewById(R.id.fl_region_record_window),
                getIntent().getStringExtra("devId"), getIntent().getIntExtra("chnId", 0), this);
        dayView = findViewById(R.id.tv_region_record_day);
        listView = findViewById(R.id.lv_region_record);
        // The empty view appears when the chosen day has no recordings.
        listView.setEmptyView(findViewById(R.id.tv_region_record_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                player.play(records.get(position));
            }
        });
        dayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(DevRecordMonitorActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        // The picker's month is zero-based like Calendar's, so it is stored as
                        // given.
                        day.set(year, month, dayOfMonth);
                        searchRecords();
                    }
                }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // The first search uses today.
        searchRecords();
    }

    private void searchRecords() {
        dayView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        // Cleared before refilling, so rows of a previous day never map to the new day's
        // positions.
        records.clear();
        records.addAll(player.searchRecords(day));
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss", Locale.US);
        List<String> rows = new ArrayList<>();
        for (CameraDevice.Record record : records) {
            // Each row reads start - end, as in "08:00:00 - 08:15:30".
            rows.add(time.format(record.start) + " - " + time.format(record.end));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onPlayState(int state, int extra) {
        // A negative extra is treated as a failure and appended to the message; for example, -2
        // shows the message followed by -2.
        if (extra < 0) {
            ToastUtils.showToast(this, getString(R.string.open_video_f) + extra);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity itself is torn down.
        player.destroy();
        super.onDestroy();
    }
}
