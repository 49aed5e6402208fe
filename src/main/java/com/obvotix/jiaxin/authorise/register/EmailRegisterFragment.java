/*
 * Email variant of the register form: it binds its views, makes both password eye boxes work, and
 * keeps the host's register button enabled only while name, email, code and the first password are
 * filled. Text handlers update the clear icons or recheck the form. Clicks clear a field or ask
 * for a code for the email, and register() sends everything with no area code.
 */
package com.obvotix.jiaxin.authorise.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.widget.CountDownTimeView;

/**
 * The email form: name, email, code and the password twice.
 */
public class EmailRegisterFragment extends BaseRegisterFragment {
    EditText mUserNameET;
    ImageView mNameClearIV;
    EditText mValidateET;
    EditText mEmailET;
    ImageView mEmailClearIV;
    EditText mPwdET;
    CheckBox mPwdCB;
    EditText mPwdET2;
    CheckBox mPwdCB2;
    CountDownTimeView mCountTimeCTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_email, container, false);
        // Binding has to come first, because bindEye needs the bound boxes and fields.
        ButterKnife.bind(this, view);
        bindEye(mPwdCB, mPwdET);
        bindEye(mPwdCB2, mPwdET2);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking on resume sets the button for the current fields, also when this form is
        // shown again.
        validate();
    }

    private void validate() {
        // The repeated password is not required here; its match is checked only when register()
        // runs.
        setRegisterEnabled(isFilled(mUserNameET, mEmailET, mValidateET, mPwdET));
    }

    public void onValidateNameChanged(CharSequence text, int start, int before, int count) {
        showClear(mNameClearIV, text);
        validate();
    }

    public void onValidateChanged(CharSequence text, int start, int before, int count) {
        validate();
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        showClear(mEmailClearIV, text);
    }

    public void onValidatePhoneChanged(CharSequence text, int start, int before, int count) {
        validate();
    }

    public void onPwdChanged(CharSequence text, int start, int before, int count) {
        validate();
    }

    @Override
    void register() {
        // The null area is sent as phoneArea and makes signUp show the email alone after success.
        signUp(mEmailET.getText().toString(), null, mUserNameET.getText().toString(),
                mPwdET, mPwdET2, mValidateET.getText().toString());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_name_clear:
                mUserNameET.setText("");
                break;
            case R.id.iv_register_email_clear:
                mEmailET.setText("");
                break;
            case R.id.cdt_get_valiate_code:
                // An empty email gets a toast instead of a request.
                if (mEmailET.getText().length() == 0) {
                    ToastUtils.showToast(getActivity(), R.string.register_email_is_empty);
                } else {
                    sendCode(null, mEmailET.getText().toString(), mCountTimeCTV);
                }
                break;
        }
    }
}
