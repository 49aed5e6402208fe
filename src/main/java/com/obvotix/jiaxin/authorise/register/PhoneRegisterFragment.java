/*
 * Phone variant of the register form: name, area code, phone, code and the password twice. The
 * host's register button is enabled only while name, phone, code and both passwords are filled,
 * rechecked on resume and by each text handler. The area code shown in mRegionCodeTV is picked in
 * AreaCodeSelectionActivity and returned through onActivityResult. The same text goes with the
 * phone both when asking for a code and when registering.
 */
package com.obvotix.jiaxin.authorise.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.authorise.login.AreaCodeSelectionActivity;
import com.obvotix.jiaxin.widget.CountDownTimeView;

/**
 * The phone form: name, area code, phone, code and the password twice.
 */
public class PhoneRegisterFragment extends BaseRegisterFragment {
    EditText mUserNameET;
    ImageView mNameClearIV;
    EditText mPhoneET;
    ImageView mClearIV;
    EditText mValidateET;
    EditText mPwdET;
    CheckBox mPwdCB;
    EditText mPwdET2;
    CheckBox mPwdCB2;
    CountDownTimeView mCountTimeCTV;
    TextView mRegionCodeTV;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_phone, container, false);
        // The views must be bound before the eye boxes are wired to them.
        ButterKnife.bind(this, view);
        bindEye(mPwdCB, mPwdET);
        bindEye(mPwdCB2, mPwdET2);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the button for whatever the fields hold when the form comes back into view.
        validate();
    }

    private void validate() {
        // Unlike the email form, both password fields must be filled before the button is enabled.
        setRegisterEnabled(isFilled(mUserNameET, mPhoneET, mValidateET, mPwdET, mPwdET2));
    }

    public void onNameChanged(CharSequence text, int start, int before, int count) {
        showClear(mNameClearIV, text);
        validate();
    }

    /**
     * A phone change both toggles its clear icon and rechecks the form.
     */
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        showClear(mClearIV, text);
        validate();
    }

    public void onValidateChanged(CharSequence text, int start, int before, int count) {
        validate();
    }

    public void onPwdChanged(CharSequence text, int start, int before, int count) {
        validate();
    }

    public void onPwdChanged2(CharSequence text, int start, int before, int count) {
        validate();
    }

    @Override
    void register() {
        // The area label's text is sent as phoneArea and shown with the phone after success, as in
        // "+86 13800000000".
        signUp(mPhoneET.getText().toString(), mRegionCodeTV.getText().toString(),
                mUserNameET.getText().toString(), mPwdET, mPwdET2, mValidateET.getText().toString());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_name_clear:
                mUserNameET.setText("");
                break;
            case R.id.iv_register_phone_clear:
                mPhoneET.setText("");
                break;
            case R.id.rl_region_select:
                // The pick comes back to onActivityResult under this same request code.
                startActivityForResult(new Intent(getActivity(), AreaCodeSelectionActivity.class), AreaCodeSelectionActivity.REQUEST_CODE);
                break;
            case R.id.cdt_get_valiate_code:
                // An empty phone gets a toast and no request.
                if (mPhoneET.getText().length() == 0) {
                    ToastUtils.showToast(getActivity(), R.string.phone_login_input_mobile);
                } else {
                    sendCode(mRegionCodeTV.getText().toString(), mPhoneET.getText().toString(), mCountTimeCTV);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to this request code that carries an "area_code" extra changes the label; a
        // reply without data or without the extra keeps the old code. The result code itself is
        // not checked.
        if (requestCode == AreaCodeSelectionActivity.REQUEST_CODE && data != null && data.getStringExtra("area_code") != null) {
            mRegionCodeTV.setText(data.getStringExtra("area_code"));
        }
    }
}
