/*
 * Shows an about screen with the app's version name and code, read from the package manager, and
 * binds its views through ButterKnife. onCreate binds after setContentView. Clicks on the bound
 * containers reach onClick, which runs checkUpdate for the update row and counts logo taps through
 * showTime. Five logo taps within three seconds reveal the build-time container.
 */
package com.obvotix.jiaxin.profile;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.widget.dialog.CommonProgressDialog;

public class JieTianAboutActivity extends BaseActivity {

  private CommonProgressDialog pBar;

  @BindView(R.id.tv_version_name) TextView versionTv;
  @BindView(R.id.tv_check_version_name) TextView checkVersionTv;
  @BindView(R.id.tv_check_version_code) TextView versionCodeTv;
  @BindView(R.id.contact_email) TextView serviceEmailTv;
  @BindView(R.id.ll_check_container) LinearLayout checkContainerLL;
  @BindView(R.id.ll_email_container) LinearLayout mContainer;
  @BindView(R.id.ll_build_time) LinearLayout mBuildContainerLL;
  @BindView(R.id.ll_branch_name) LinearLayout mBranchContainerLL;
  @BindView(R.id.time_value) TextView mTimeTV;
  @BindView(R.id.tv_branch_value) TextView mBranchTV;

  @OnClick({ R.id.ll_check_container, R.id.ll_email_container , R.id.ll_logo_container})
  public void onClick(View view) {
    // One handler serves every bound click, so it dispatches on the view id.
    switch (view.getId()) {
      case R.id.ll_check_container:
        checkUpdate(this);
        break;
      case R.id.ll_logo_container:
        showTime();
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.jietian_about_activity);
    // Must follow setContentView, because the required views are looked up in the layout just set;
    // binding earlier would fail to find them.
    ButterKnife.bind(this);

    setNavigationBarVisible(true);
    String title= getString(R.string.mine_about_us);
    setBarTitleText(title);

    // A NameNotFoundException for the app's own package leaves the three version views unset
    // instead of ending the screen.
    try {
      String version=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
      int versionCode=getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
      checkVersionTv.setText("v"+version);
      versionCodeTv.setText(""+versionCode);
      versionTv.setText(getResources().getString(R.string.version_text,version));
    }
    catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }
  static final long DURATION=3000;
  static final int COUNTS = 5;
  /**
   * The last COUNTS tap times, oldest first; all start at zero.
   */
  long[] mHits = new long[COUNTS];

  // Shows the build info once COUNTS hits fall within DURATION milliseconds
  private void showTime(){
    // Shifts out the oldest tap and appends now. Taps at 0, 500, 1000, 1500 and 2000 ms leave
    // mHits[0] = 0, and 0 >= 2000 - 3000, so the container appears. If the fifth tap comes at 3500
    // instead, 0 < 500 and nothing changes.
    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
    if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
      mBuildContainerLL.setVisibility(View.VISIBLE);
    }
  }
}
