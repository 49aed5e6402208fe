/*
 * Holds what the register forms share: static helpers that toggle a clear icon, test that fields
 * are filled and wire an eye box to a password field, plus the two server calls. A form calls
 * sendCode with its account to get a code. Its register() then gathers the fields and calls
 * signUp, whose six-argument overload checks the password pair before the five-argument one posts
 * the account. Both calls show the host's loading dialog, and every callback closes it. A
 * successful registration replaces the host screen with SignUpSuccessActivity.
 */
package com.obvotix.jiaxin.authorise.register;

import com.obvotix.jiaxin.authorise.MikaService;
import android.app.Fragment;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;
import com.obvotix.jiaxin.widget.CountDownTimeView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * A registration form shown by RegisterActivity: what the phone and email forms share, from the
 * clear icons and eye boxes to asking the server for a code and for the new account.
 */
public abstract class BaseRegisterFragment extends Fragment {
    /**
     * Each form collects its own fields here and hands them to one of the signUp overloads.
     */
    abstract void register();

    /**
     * Hides the icon while the text is null or empty, so nothing is offered for clearing.
     */
    static void showClear(View clearView, CharSequence text) {
        clearView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * True only if every field has text; one empty field gives false, and passing no fields at all
     * gives true.
     */
    static boolean isFilled(EditText... fields) {
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText())) {
                return false;
            }
        }
        return true;
    }

    /**
     * The eye box shows the password while it is checked.
     */
    static void bindEye(CheckBox eye, final EditText pwd) {
        eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setBackgroundResource(isChecked ? R.drawable.icon_sign_up_eyeon : R.drawable.icon_sign_up_eyeoff);
                // The variation only counts together with TYPE_CLASS_TEXT, so both flags are set
                // each time.
                pwd.setInputType(InputType.TYPE_CLASS_TEXT | (isChecked
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                Editable text = pwd.getText();
                // Keeps the cursor at the end of the password after the input type changes.
                Selection.setSelection(text, text.length());
            }
        });
    }

    /**
     * Requires the host to be RegisterActivity, since the register button belongs to the activity;
     * under any other host the cast fails.
     */
    void setRegisterEnabled(boolean enabled) {
        ((RegisterActivity) getActivity()).getRegisterBtn().setEnabled(enabled);
    }

    /**
     * Asks the server for a code for the phone (with its area code) or the email; the button
     * counts down once it was sent.
     */
    void sendCode(String phoneArea, String account, final CountDownTimeView countDownView) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("phoneArea", phoneArea);
        // The host must be a BaseActivity, because the loading dialog and the request queue are
        // its own.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoadingDialog();
        activity.enqueue(XTRetrofit.getTargetService(MikaService.class).sendCode(params),
                new SimpleCallback<Result>(activity) {
                    @Override
                    public void onRequestSuccess(Response<Result> response, Result result) {
                        activity.dismissLoadingDialog();
                        // The countdown starts only once the server accepted, so a failed request
                        // leaves the button usable.
                        countDownView.startCountDown();
                        ToastUtils.showToast(activity, R.string.register_code_sent);
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result> response) {
                        // The base handling runs first, then the dialog closes and the server's
                        // message is shown.
                        super.onRequestError(code, message, response);
                        activity.dismissLoadingDialog();
                        ToastUtils.showToast(activity, message);
                    }
                });
    }

    /**
     * Registers the account with the code and factId; on success shows it on SignUpSuccessActivity
     * in place of the form's screen.
     */
    void signUp(String account, String phoneArea, String name, String password, String code) {
        // Example: area "+86" and account "13800000000" give "+86 13800000000". The email form
        // passes a null area, so the email alone is shown.
        final String shownAccount = TextUtils.isEmpty(phoneArea) ? account : phoneArea + " " + account;
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("phoneArea", phoneArea);
        params.put("name", name);
        params.put("password", password);
        params.put("code", code);
        // factId is read from resources, so every form sends the same value.
        params.put("factId", getString(R.string.factId));
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.showLoadingDialog();
        activity.enqueue(XTRetrofit.getTargetService(RegisterService.class).register(params),
                new SimpleCallback<Result<Object>>(activity) {
                    @Override
                    public void onRequestSuccess(Response<Result<Object>> response, Result<Object> result) {
                        activity.dismissLoadingDialog();
                        Intent intent = new Intent(activity, SignUpSuccessActivity.class);
                        intent.putExtra(SignUpSuccessActivity.ACCOUNT, shownAccount);
                        activity.startActivity(intent);
                        // Finishing the host means back does not return to the filled form.
                        activity.finish();
                    }

                    @Override
                    public void onRequestError(int code, String message, Response<Result<Object>> response) {
                        super.onRequestError(code, message, response);
                        activity.dismissLoadingDialog();
                        ToastUtils.showToast(activity, message);
                    }
                });
    }

    /**
     * Checks that the password is given and repeated before registering.
     */
    void signUp(String account, String phoneArea, String name, EditText pwd, EditText pwd2, String code) {
        String password = pwd.getText().toString();
        // An empty password stops here with a toast and no request; otherwise both fields must
        // match exactly before the five-argument overload posts it.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(getActivity(), R.string.account_login_input_pwd);
        } else if (!password.equals(pwd2.getText().toString())) {
            ToastUtils.showToast(getActivity(), R.string.register_pwd_not_same);
        } else {
            signUp(account, phoneArea, name, password, code);
        }
    }
}
