/*
 * Lets the user tick, in the member list held by the application object, the members one device is
 * shared with, and posts that choice to the server. onCreate builds one text row per member in the
 * same order as the members field, so a list position is also an index into members. share reads
 * the checked positions back through that shared index, joins the matching ids and sends them with
 * the device id from the intent. On success the screen returns RESULT_OK and closes.
 */
package com.obvotix.jiaxin.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.device.DeviceCallback;
import com.obvotix.jiaxin.app.MikaApplication;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.device.service.DeviceService;
import com.obvotix.jiaxin.profile.data.MemberInfo;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * The members that the detail screen left in MikaApplication, with checks; the device whose id
 * comes in "devId" is shared with the checked ones.
 */
public class DeviceMemberListActivity extends BaseActivity {
    private ListView memberLV;

    /**
     * Kept in the same order as the list rows; share relies on row i being members.get(i).
     */
    private List<MemberInfo> members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationBarVisible(true);
        setContentView(R.layout.activity_device_list);
        getNavigationBar().setMiddleText(getIntent().getStringExtra("name"));
        // Taken from the application as it stands when the screen opens; no request is made here
        // to refresh it.
        members = ((MikaApplication) getApplication()).getMemberList();
        List<String> rows = new ArrayList<>();
        for (MemberInfo member : members) {
            // Each row is the name, two spaces, then the phone, or the email when the phone is
            // empty.
            rows.add(member.getName() + "  " + (TextUtils.isEmpty(member.getPhone()) ? member.getEmail() : member.getPhone()));
        }
        memberLV = (ListView) findViewById(R.id.lv_device_list);
        memberLV.setEmptyView(findViewById(R.id.tv_device_empty));
        // Multiple choice mode makes the list keep a checked flag per position, which share reads
        // back.
        memberLV.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        memberLV.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        Button shareBtn = (Button) findViewById(R.id.btn_save);
        shareBtn.setText(R.string.device_share);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        StringBuilder ids = new StringBuilder();
        // Positions that were never checked read as false from the sparse array, so only ticked
        // rows pass the test below.
        SparseBooleanArray checked = memberLV.getCheckedItemPositions();
        for (int i = 0; i < members.size(); i++) {
            if (checked.get(i)) {
                // The comma goes before every id but the first; for example, checked ids "7" and
                // "9" give "7,9".
                ids.append(ids.length() > 0 ? "," : "").append(members.get(i).getId());
            }
        }
        // With nothing checked the user is warned and no request is sent.
        if (ids.length() == 0) {
            ToastUtils.showToast(this, R.string.device_share_pick);
            return;
        }
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("devId", getIntent().getStringExtra("devId"));
        params.put("memberIds", ids.toString());
        enqueue(XTRetrofit.getTargetService(DeviceService.class).shareDevice(params), new DeviceCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                ToastUtils.showToast(getContext(), R.string.device_done);
                // RESULT_OK tells the caller that the sharing went through.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
