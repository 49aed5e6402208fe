/*
 * Shortest form: phone and code only, with the area fixed at +86. It enables its own register
 * button, not the host's, while both fields are filled, starting right after binding. Clicks clear
 * a field, ask for a code or register through the five-argument signUp with a null name and
 * password.
 */
package com.obvotix.jiaxin.authorise.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.widget.CountDownTimeView;

/**
 * The short sign-up form: a phone number and its code, no password (one is set afterwards from
 * SignUpSuccessActivity).
 */
public class SignUpFormFragment extends BaseRegisterFragment {
    /**
     * Used both when asking for a code and when registering, so the two requests carry the same
     * area.
     */
    private static final String AREA_CODE = "+86";

    EditText mPhoneET;
    ImageView mClearIV;
    EditText mValidateET;
    Button mBtnRegister;
    CountDownTimeView mCountTimeCTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up_form, container, false);
        ButterKnife.bind(this, view);
        // Sets the button right after binding, before any text arrives.
        validate();
        return view;
    }

    private void validate() {
        mBtnRegister.setEnabled(isFilled(mPhoneET, mValidateET));
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
        showClear(mClearIV, text);
        validate();
    }

    public void onValidateTextChanged(CharSequence text, int start, int before, int count) {
        // The code field's clear icon is looked up by id on each change, so the fragment's view
        // must exist by then.
        showClear(getView().findViewById(R.id.iv_register_pwd_clear), text);
        validate();
    }

    @Override
    void register() {
        // Goes straight to the five-argument signUp, so no password check runs; name and password
        // are sent as null.
        signUp(mPhoneET.getText().toString(), AREA_CODE, null, null, mValidateET.getText().toString());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids clear the phone field.
            case R.id.iv_register_phone_clear:
            case R.id.iv_register_account_clear:
                mPhoneET.setText("");
                break;
            case R.id.iv_register_pwd_clear:
                mValidateET.setText("");
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.cdt_get_valiate_code:
                if (mPhoneET.getText().length() == 0) {
                    ToastUtils.showToast(getActivity(), R.string.phone_login_input_mobile);
                } else {
                    sendCode(AREA_CODE, mPhoneET.getText().toString(), mCountTimeCTV);
                }
                break;
        }
    }
}
