package com.obvotix.jiaxin.request;

import android.content.Context;
import android.util.Log;

import com.mn.tiger.app.TGActionBarActivity;
import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a server answer: an HTTP 2xx {@link Result} with code 1 reaches onRequestSuccess, one with
 * another code reaches onRequestError with the server's code and message, and an HTTP error
 * reaches onRequestError with the HTTP status.
 */
public abstract class SimpleCallback<T> implements Callback<T> {
    private static final String TAG = "SimpleCallback";

    private final Context context;

    public SimpleCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            onRequestError(response.code(), response.message(), response);
            return;
        }
        T body = response.body();
        if (body instanceof Result && ((Result) body).code != 1) {
            onRequestError(((Result) body).code, ((Result) body).message, response);
            return;
        }
        onRequestSuccess(response, body);
    }

    public abstract void onRequestSuccess(Response<T> response, T result);

    public void onRequestError(int code, String message, Response<T> response) {
        Log.w(TAG, "request refused: " + code + " " + message);
    }

    /**
     * The server could not be reached: the loading dialog closes and a toast says so.
     */
    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        Log.w(TAG, "request failed", throwable);
        if (context instanceof TGActionBarActivity) {
            ((TGActionBarActivity) context).dismissLoadingDialog();
        }
        ToastUtils.showToast(context, R.string.server_error);
    }
}
