/*
 * Hosts two tab fragments that are found again by tag, so after recreation the existing instances
 * are reused. A click picks a tab index, and showTab shows that fragment in one transaction, hides
 * the other and asks it to load. On first run it also offers a dialog that can request camera and
 * microphone access. Every activity result is passed on to each fragment.
 */
package com.obvotix.jiaxin.home;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.home.fragment.HomeFragment;
import com.obvotix.jiaxin.home.fragment.MainBaseFragment;
import com.obvotix.jiaxin.profile.MineFragment;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.obvotix.jiaxin.utils.UserPermissionDialog;

/**
 * The main screen: the home tab (the account's regions) and the profile tab.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The order must match the tabs array: index 0 is home and 1 is mine. The tags let showTab
     * find fragments that already exist.
     */
    private static final String[] TAGS = {"home", "mine"};

    private View[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Built in the same order as TAGS, because showTab pairs tabs[i] with TAGS[i].
        tabs = new View[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_mine)};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
        // Home is shown first, so its list loads as soon as the screen opens.
        showTab(0);
        // The first-run flag is cleared only on agree; declining stores nothing.
        if (SharedPreferencesUtils.isFirstPermission()) {
            UserPermissionDialog.showUserPermissionDialog(this, new UserPermissionDialog.OnButtonClickListener() {
                @Override
                public void onClickAgree() {
                    SharedPreferencesUtils.setNoFirstPermission();
                    // Runtime permissions exist only from API 23; on older versions they are
                    // granted at install.
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
                    }
                }

                @Override
                public void onClickNoAuth() {
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than the home tab picks tab 1.
        showTab(view == tabs[0] ? 0 : 1);
    }

    /**
     * Shows the tab, creating its fragment the first time, and lets it load its data.
     */
    private void showTab(int index) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MainBaseFragment shown = null;
        for (int i = 0; i < TAGS.length; i++) {
            // Selection state is set for both tabs on every call, so only the shown tab looks
            // selected.
            tabs[i].setSelected(i == index);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            if (i == index) {
                // The fragment is created on its first show and added with its tag, so later shows
                // find it instead of adding a copy.
                if (fragment == null) {
                    fragment = i == 0 ? new HomeFragment() : new MineFragment();
                    transaction.add(R.id.fl_main_content, fragment, TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
                // Both HomeFragment and MineFragment must extend MainBaseFragment for this cast
                // and for loadData.
                shown = (MainBaseFragment) fragment;
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the changes before returning, so the fragment is added by the time
        // loadData runs.
        transaction.commitNow();
        // Runs on every show, including a click on the tab that is already shown, so the data
        // reloads each time.
        shown.loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets each result, whichever of them started the request, so each must
        // check the request code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
