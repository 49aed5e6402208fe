/*
 * Logs in and keeps the session in one private preferences file. The form fields are set on the
 * shared instance and then passed to authorize. authorize posts them, reports the outcome to the
 * callback, and on success stores the token and the form values in a single commit. The static
 * readers and writers reach the same file through any Context. cleanAccount ends the session but
 * keeps what the login form last used.
 */
package com.obvotix.jiaxin.authorise;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mn.tiger.app.TGActionBarActivity;
import com.mn.tiger.authorize.IAuthorizeCallback;
import com.mn.tiger.authorize.TGAuthorizeResult;
import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in against the server and keeps the session: the token, what the login form last used and
 * the account's user info.
 */
public class MikaAuthorization {
    /**
     * Name of the preferences file; each key below is an entry in it.
     */
    private static final String PREFERENCES = "mika_authorization";
    private static final String TOKEN = "token";
    private static final String LOGIN_TYPE = "login_type";
    private static final String LOGIN_PHONE = "login_phone";
    private static final String LOGIN_PHONE_AREA = "login_phone_area";
    private static final String LOGIN_PHONE_PWD = "login_phone_pwd";
    private static final String LOGIN_EMAIL = "login_email";
    private static final String LOGIN_EMAIL_PWD = "login_email_pwd";
    private static final String USER_INFO = "user_info";

    /**
     * The setters and authorize share this one instance, so set the fields before calling
     * authorize.
     */
    private static final MikaAuthorization INSTANCE = new MikaAuthorization();

    private String account;
    private String password;
    private String phoneArea;
    private String factId;
    /**
     * 1 = email or account name, 2 = phone.
     */
    private int authorizeType;

    public static MikaAuthorization getSingleInstance() {
        return INSTANCE;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneArea(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public void setFactId(String factId) {
        this.factId = factId;
    }

    public void setAuthorizeType(int authorizeType) {
        this.authorizeType = authorizeType;
    }

    public void authorize(final Activity activity, final IAuthorizeCallback callback) {
        // The loading dialog is shown only when the caller is a TGActionBarActivity.
        if (activity instanceof TGActionBarActivity) {
            ((TGActionBarActivity) activity).showLoadingDialog();
        }
        // The fields are copied into finals, so the response handler stores the values that were
        // sent even if the setters run again before it arrives.
        final String account = this.account;
        final String password = this.password;
        final String phoneArea = this.phoneArea;
        final int authorizeType = this.authorizeType;
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("phoneArea", phoneArea);
        params.put("factId", factId);
        params.put("authorizeType", authorizeType);
        XTRetrofit.getTargetService(MikaService.class).login(params).enqueue(new Callback<Result<TGAuthorizeResult>>() {
            @Override
            public void onResponse(Call<Result<TGAuthorizeResult>> call, Response<Result<TGAuthorizeResult>> response) {
                Result<TGAuthorizeResult> body = response.body();
                // A missing body, a code other than 1, or a missing result all count as failure.
                if (body == null || body.code != 1 || body.result == null) {
                    String message = body == null ? response.message() : body.message;
                    ToastUtils.showToast(activity, message);
                    // errorType and errorCode come from the body's code, or from the HTTP status
                    // when there is no body; for a 500 with no body both are 500.
                    int code = body == null ? response.code() : body.code;
                    callback.onAuthorizeError(code, String.valueOf(code), message);
                    return;
                }
                SharedPreferences.Editor editor = preferences(activity).edit();
                editor.putString(TOKEN, body.result.getAccessToken());
                if (authorizeType == 2) {
                    editor.putInt(LOGIN_TYPE, 0).putString(LOGIN_PHONE, account)
                            .putString(LOGIN_PHONE_AREA, phoneArea).putString(LOGIN_PHONE_PWD, password);
                } else if (account.contains("@")) {
                    editor.putInt(LOGIN_TYPE, 1).putString(LOGIN_EMAIL, account).putString(LOGIN_EMAIL_PWD, password);
                } else {
                    editor.putInt(LOGIN_TYPE, 0).putString(LOGIN_PHONE, account)
                            .putString(LOGIN_PHONE_AREA, "").putString(LOGIN_PHONE_PWD, password);
                }
                // commit writes synchronously, so getToken already sees the new token when
                // onAuthorizeSuccess runs.
                editor.commit();
                callback.onAuthorizeSuccess(body.result);
            }

            @Override
            public void onFailure(Call<Result<TGAuthorizeResult>> call, Throwable throwable) {
                // A failed call, such as no connection, reports errorType -1 with the exception's
                // message.
                ToastUtils.showToast(activity, R.string.server_error);
                callback.onAuthorizeError(-1, "-1", throwable.getMessage());
            }
        });
    }

    private static SharedPreferences preferences(Context context) {
        // The application context makes every Context reach the same file.
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        // The default "" makes BaseActivity.hasLogin false when nothing is stored.
        return preferences(context).getString(TOKEN, "");
    }

    public static int getLoginType(Context context) {
        // With nothing stored, the type reads as 0, the phone form.
        return preferences(context).getInt(LOGIN_TYPE, 0);
    }

    public static String getLoginPhone(Context context) {
        return preferences(context).getString(LOGIN_PHONE, "");
    }

    public static String getLoginPhoneArea(Context context) {
        return preferences(context).getString(LOGIN_PHONE_AREA, "");
    }

    public static String getLoginPhonePwd(Context context) {
        return preferences(context).getString(LOGIN_PHONE_PWD, "");
    }

    public static String getLoginEmail(Context context) {
        return preferences(context).getString(LOGIN_EMAIL, "");
    }

    public static String getLoginEmailPwd(Context context) {
        return preferences(context).getString(LOGIN_EMAIL_PWD, "");
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        // Stored as Gson JSON and read back by getUserInfo.
        preferences(context).edit().putString(USER_INFO, new Gson().toJson(userInfo)).commit();
    }

    /**
     * The stored user info, or an empty one when none is stored.
     */
    public static UserInfo getUserInfo(Context context) {
        String json = preferences(context).getString(USER_INFO, "");
        // An empty string means nothing is stored, and a JSON null also falls back to a new
        // UserInfo.
        UserInfo userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * Ends the session: the token and the user info go; the login form's last values stay.
     */
    public static void cleanAccount(Context context) {
        preferences(context).edit().remove(TOKEN).remove(USER_INFO).commit();
    }
}
