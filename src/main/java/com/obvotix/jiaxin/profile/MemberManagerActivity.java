/*
 * Shows the account's members, fetched from the server, and reloads them after a member has been
 * added. loadMembers posts a request for the first 1000 rows and replaces the adapter's contents
 * with the returned list. onCreate calls it once, and onActivityResult calls it again when the add
 * screen returns RESULT_OK. Each row shows the member's name and, below it, the phone, or the
 * email when the phone is empty.
 */
package com.obvotix.jiaxin.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.profile.data.MemberInfo;
import com.obvotix.jiaxin.profile.data.MemberListWrapper;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * The account's members, and the way to add one.
 */
public class MemberManagerActivity extends BaseActivity {
    /**
     * Request code for the add screen; only a result with this code and RESULT_OK triggers a
     * reload.
     */
    private static final int REQUEST_ADD_MEMBER = 1;

    /**
     * Starts empty and is filled only by loadMembers.
     */
    private ArrayAdapter<MemberInfo> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_manager);
        getNavigationBar().setMiddleText(getString(R.string.profile_members));
        adapter = new ArrayAdapter<MemberInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base view supplies the two-line layout, and both of its texts are then
                // overwritten with the member's name and the phone or email.
                View view = super.getView(position, convertView, parent);
                MemberInfo member = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(member.getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(
                        TextUtils.isEmpty(member.getPhone()) ? member.getEmail() : member.getPhone());
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_member_list)).setAdapter(adapter);
        findViewById(R.id.btn_add_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MemberManagerActivity.this, AddMemberActivity.class), REQUEST_ADD_MEMBER);
            }
        });
        loadMembers();
    }

    private void loadMembers() {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // One request from offset 0 with up to 1000 rows; members beyond that are not fetched.
        params.put("offset", 0);
        params.put("rows", 1000);
        enqueue(XTRetrofit.getTargetService(MemberService.class).getMemberList(params),
                new SimpleCallback<Result<MemberListWrapper>>(this) {
                    @Override
                    public void onRequestSuccess(Response<Result<MemberListWrapper>> response, Result<MemberListWrapper> result) {
                        dismissLoadingDialog();
                        // Clearing first keeps a reload from appending the same members a second
                        // time.
                        adapter.clear();
                        adapter.addAll(result.result.getList());
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result<MemberListWrapper>> response) {
                        super.onRequestError(code, message, response);
                        dismissLoadingDialog();
                        // The server's message is shown exactly as it comes back.
                        ToastUtils.showToast(getContext(), message);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_MEMBER && resultCode == RESULT_OK) {
            loadMembers();
        }
    }
}
