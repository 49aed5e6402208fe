/*
 * Edits the account's name. The field starts with the stored name, the save button is enabled only
 * for non-blank text, and save posts the trimmed name. Only after the server accepts it is the
 * stored user info updated with the same name and the screen closed with RESULT_OK; on failure the
 * stored info is left as it was.
 */
package com.obvotix.jiaxin.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.authorise.UserInfo;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Changes the account's name on the server, then in the stored user info.
 */
public class ModifyUserNameActivity extends BaseActivity {
    EditText etUserName;
    Button btnSave;
    ImageView ivUserNameClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_name);
        ButterKnife.bind(this);
        getNavigationBar().setMiddleText(getString(R.string.profile_user_name));
        etUserName.setText(MikaAuthorization.getUserInfo(this).getName());
        // Called once by hand so the button and the clear icon match the prefilled name before any
        // typing.
        onNameTextChanged(etUserName.getText(), 0, 0, 0);
    }

    public void onNameTextChanged(CharSequence text, int start, int before, int count) {
        // Save needs non-blank text; input such as "  " disables it.
        boolean filled = !TextUtils.isEmpty(text.toString().trim());
        btnSave.setEnabled(filled);
        // The clear icon shows for any text, even spaces only, unlike the save button.
        ivUserNameClear.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_name_clear:
                etUserName.setText("");
                break;
            case R.id.btn_save:
                // Trimmed before sending, so " Ann " is saved as "Ann".
                save(etUserName.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * name is final so the callback can write the same value into the stored user info.
     */
    private void save(final String name) {
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        enqueue(XTRetrofit.getTargetService(ProfileService.class).modifyUserName(params), new SimpleCallback<Result>(this) {
            @Override
            public void onRequestSuccess(Response<Result> response, Result result) {
                dismissLoadingDialog();
                // Reads the stored info again, changes only its name and saves it back.
                UserInfo userInfo = MikaAuthorization.getUserInfo(getContext());
                userInfo.setName(name);
                MikaAuthorization.saveUserInfo(getContext(), userInfo);
                ToastUtils.showToast(getContext(), R.string.mine_modify_username_success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onRequestError(int code, String message, Response<Result> response) {
                super.onRequestError(code, message, response);
                dismissLoadingDialog();
                // An empty server message falls back to the generic failure text.
                ToastUtils.showToast(getContext(), TextUtils.isEmpty(message) ? getString(R.string.mine_modify_username_failed) : message);
            }
        });
    }
}
