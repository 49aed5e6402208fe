/*
 * Runs the registration screen: it hides the system bars, binds its views, and shows a phone or
 * email registration form in the fl_form container, starting with phone. Clicks bound through its
 * view binder arrive at onClick. There they toggle between the two form fragments, ask the current
 * fragment to register once the agreement box is ticked, or open the privacy policy or user
 * agreement screens. currentFragment names the form most recently requested for the container, and
 * it is what the register button acts on.
 */
package com.obvotix.jiaxin.authorise.register;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.app.WebViewActivity;
import com.obvotix.jiaxin.profile.PrivacyActivity;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.mn.tiger.utility.ClickUtils;
import com.mn.tiger.utility.SystemBarConfigs;
import com.mn.tiger.utility.ToastUtils;

public class RegisterActivity extends BaseActivity {
    public static final String TAG = "RegisterActivity";

    CardView mRegisterBtn;

    TextView mChangeTV;

    CheckBox cbAgree;

    @Override
    protected void initSystemBarConfigs(SystemBarConfigs configs) {
        super.initSystemBarConfigs(configs);
        configs.setTranslucentStatusBar(true)
                .setSystemBarMode(SystemBarConfigs.Mode.NON_FIT_WINDOW)
                .setStatusBarVisible(false);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // ImmersionBar sizes top_view to the status bar height.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
        setNavigationBarVisible(false);

        // The Unbinder returned here is not kept, so the bindings last as long as the activity.
        ButterKnife.bind(this);

        fragmentManager = getFragmentManager();
        // The phone form is shown first and without animation; the tv_change label keeps its
        // layout text until the first toggle.
        currentFragment = new PhoneRegisterFragment();
        fragmentManager.beginTransaction().replace(R.id.fl_form, currentFragment).commit();
    }

    private BaseRegisterFragment currentFragment;
    private FragmentManager fragmentManager;

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack: {
                finish();
                break;
            }

            case R.id.tv_change: {
                // Any fragment other than PhoneRegisterFragment is treated as the email form, so
                // each tap flips between the two. The label is set to offer the other mode, the
                // open animations go with phone to email, and the close animations go with the way
                // back.
                if (currentFragment instanceof PhoneRegisterFragment) {
                    currentFragment = new EmailRegisterFragment();
                    mChangeTV.setText(R.string.register_change_phone);
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.anim_open_enter, R.anim.anim_open_exit)
                            .replace(R.id.fl_form, currentFragment)
                            .commit();
                } else {
                    currentFragment = new PhoneRegisterFragment();
                    mChangeTV.setText(R.string.register_change_email);
                    fragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.anim_close_enter, R.anim.anim_close_exit)
                            .replace(R.id.fl_form, currentFragment)
                            .commit();
                }
                break;
            }

            case R.id.btn_register: {
                // Returns early when ClickUtils.isReClick reports a repeat for this id, on top of
                // the binder's own debouncing.
                if (ClickUtils.isReClick(view.getId())) return;

                if (currentFragment == null) return;
                // Registration is delegated to whichever form is showing; without the agreement
                // ticked, only a toast is shown.
                if (cbAgree.isChecked()) {
                    currentFragment.register();
                } else {
                    ToastUtils.showToast(this, R.string.login_agree_tips);
                }
                break;
            }
            case R.id.tv_privacy_policy:
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);

                // Only the exact language value EN picks the English page; every other value gets
                // the default page, with the same title in both cases.
                if (LocalUtils.getLanguage().equals("EN")) {
                    intent.putExtra("bar_title", getString(R.string.privacy_policy));
                    intent.putExtra("url", "http://admin.example:9000/policy/app-pri-en.html");
                } else {
                    intent.putExtra("bar_title", getString(R.string.privacy_policy));
                    intent.putExtra("url", "http://admin.example:9000/policy/app-pri.html");
                }

                startActivity(intent);
                break;
            case R.id.tv_user_agreement:
                Intent privacyIntent = new Intent(RegisterActivity.this, PrivacyActivity.class);
                privacyIntent.putExtra("type", 0);
                startActivity(privacyIntent);
                break;
        }
    }

    /**
     * Exposes the register button, which bind sets in onCreate.
     */
    public CardView getRegisterBtn() {
        return mRegisterBtn;
    }

}
