/*
 * Shows the about screen: the installed app's version name and code, a build-time row, a branch
 * row, and a row whose click calls checkUpdate. onCreate sets the layout and binds the views
 * through ButterKnife, then fills the text views. The version values come from the package
 * manager. The build and branch rows are shown or hidden depending on whether their strings are
 * empty.
 */
package com.obvotix.jiaxin.profile;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.widget.dialog.CommonProgressDialog;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version_name)
    TextView versionTv;
    @BindView(R.id.tv_check_version_name)
    TextView checkVersionTv;
    @BindView(R.id.tv_check_version_code)
    TextView versionCodeTv;
    @BindView(R.id.contact_email)
    TextView serviceEmailTv;
    @BindView(R.id.ll_check_container)
    LinearLayout checkContainerLL;
    @BindView(R.id.ll_email_container)
    LinearLayout mContainer;
    @BindView(R.id.ll_build_time)
    LinearLayout mBuildContainerLL;
    @BindView(R.id.ll_branch_name)
    LinearLayout mBranchContainerLL;
    @BindView(R.id.time_value)
    TextView mTimeTV;
    @BindView(R.id.tv_branch_value)
    TextView mBranchTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // Must follow setContentView, since binding looks the views up in the layout just set;
        // before this call every bound field is null.
        ButterKnife.bind(this);

        // init navigation
        setNavigationBarVisible(true);

        setBarTitleText(getString(R.string.setting_about_us_txt));

        try {
            String pkName = this.getPackageName();
            // Both values come from this app's own PackageInfo, and the flag 0 requests no extra
            // data. If the lookup throws, the stack trace is only printed and the three version
            // views keep their layout text.
            String versionName = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            int versionCode = this.getPackageManager()
                    .getPackageInfo(pkName, 0).versionCode;
            checkVersionTv.setText("v" + versionName);
            // Concatenating with an empty string turns the int into decimal text, so the
            // setText(CharSequence) overload is used rather than setText(int), which would treat
            // the number as a resource id.
            versionCodeTv.setText(versionCode + "");
            // version_text is a format resource whose placeholder is filled with versionName.
            versionTv.setText(getResources().getString(R.string.version_text, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String time = "20240124_151910";
        // time is a non-empty constant, so this branch always runs and the build row is shown.
        if (!TextUtils.isEmpty(time)) {
            mBuildContainerLL.setVisibility(View.VISIBLE);
            mTimeTV.setText(time);
        } else {
            mBuildContainerLL.setVisibility(View.GONE);
        }

        // fall back to the default branch name when no branch is set
        String branch = "";
        String defaultBranch = "dev";
        // With branch empty and defaultBranch non-empty, the middle branch runs and the row shows
        // defaultBranch. The row is hidden only when both strings are empty.
        if (!TextUtils.isEmpty(branch)) {
            mBranchContainerLL.setVisibility(View.VISIBLE);
            mBranchTV.setText(branch);
        } else if (!TextUtils.isEmpty(defaultBranch)) {
            mBranchContainerLL.setVisibility(View.VISIBLE);
            mBranchTV.setText(defaultBranch);
        } else {
            mBranchContainerLL.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_logo_container, R.id.ll_check_container, R.id.ll_email_container})
    public void onClick(View view) {
        // Of the three ids wired by @OnClick, only ll_check_container leads anywhere. Clicks on
        // the logo and email rows reach this method and fall through.
        int id = view.getId();
        if (id == R.id.ll_check_container) {
            checkUpdate(this);
        }
    }

    /**
     * Holds the last COUNTS tap times, oldest at index 0. Using COUNTS before its declaration
     * compiles because it is a static compile-time constant.
     */
    long[] mHits = new long[COUNTS];
    static final int COUNTS = 5;//点击次数
    static final long DURATION = 3000;//规定有效时间

    /**
     * Records a tap and shows the build row when COUNTS taps fall within DURATION ms. Example:
     * taps at uptime 1000, 1500, 2000, 2500 and 3000 leave mHits[0]=1000, and 1000 >= 3000-3000
     * holds, so the row appears. Before five taps, mHits[0] is still 0, which passes only while
     * uptime is at most 3000.
     */
    private void showTime() {
        // Shifting left by one drops the oldest time and frees the last slot for this tap.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            mBuildContainerLL.setVisibility(View.VISIBLE);
        }
    }

    private CommonProgressDialog pBar;// 进度条

}
