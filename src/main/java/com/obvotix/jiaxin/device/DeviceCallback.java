/*
 * Base callback for the device screens: it leaves success to each subclass and handles refusals
 * itself.
 */
package com.obvotix.jiaxin.device;

import android.text.TextUtils;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.request.SimpleCallback;

import retrofit2.Response;

/**
 * The device screens' callback: a refusal closes the loading dialog and toasts the server's message.
 */
public abstract class DeviceCallback<T> extends SimpleCallback<T> {
    private final BaseActivity activity;

    public DeviceCallback(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onRequestError(int code, String message, Response<T> response) {
        super.onRequestError(code, message, response);
        activity.dismissLoadingDialog();
        // Falls back to the device_failed string when the message is null or empty, so a refusal
        // with no message still shows a text.
        ToastUtils.showToast(activity, TextUtils.isEmpty(message) ? activity.getString(R.string.device_failed) : message);
    }
}
