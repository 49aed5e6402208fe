/*
 * Fetches the account's messages once when the screen opens and shows each one on two lines: the
 * title with its time, then the content. The adapter is a local final variable so that the
 * anonymous callback can fill it. The request sends no parameters, and a failure only closes the
 * loading dialog and shows the server's message.
 */
package com.obvotix.jiaxin.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.profile.data.MessageInfo;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.List;

import retrofit2.Response;

/**
 * The account's messages.
 */
public class OperateMessageListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_message_list);
        getNavigationBar().setMiddleText(getString(R.string.profile_messages));
        // final because the anonymous callback below captures it.
        final ArrayAdapter<MessageInfo> adapter = new ArrayAdapter<MessageInfo>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // text1 gets the title and the time joined by two spaces, and text2 the content.
                MessageInfo message = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(message.getTitle() + "  " + message.getTime());
                ((TextView) view.findViewById(android.R.id.text2)).setText(message.getContent());
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_message_list)).setAdapter(adapter);
        showLoadingDialog();
        enqueue(XTRetrofit.getTargetService(ProfileService.class).getMessageList(),
                new SimpleCallback<Result<List<MessageInfo>>>(this) {
                    @Override
                    public void onRequestSuccess(Response<Result<List<MessageInfo>>> response, Result<List<MessageInfo>> result) {
                        dismissLoadingDialog();
                        // Appended to the still-empty adapter; the request runs only once per
                        // screen, so nothing is cleared first.
                        adapter.addAll(result.result);
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result<List<MessageInfo>>> response) {
                        super.onRequestError(code, message, response);
                        dismissLoadingDialog();
                        ToastUtils.showToast(getContext(), message);
                    }
                });
    }
}
