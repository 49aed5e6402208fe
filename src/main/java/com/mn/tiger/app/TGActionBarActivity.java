/*
 * Builds each screen's window in code. onCreate stacks an optional status bar filler, a navigation
 * bar and a panel in a vertical layout, and sets that as the real content view. Both
 * setContentView overrides then put a subclass's content into the panel, so they work only after
 * onCreate has run. Subclasses shape the build through initSystemBarConfigs and initPanelLayout.
 * They also share one loading dialog, made on first use and dismissed in onDestroy.
 */
package com.mn.tiger.app;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.mn.tiger.utility.SystemBarConfigs;
import com.mn.tiger.utility.ToastUtils;
import com.mn.tiger.widget.TGNavigationBar;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * An activity with a navigation bar above a panel that holds the content set with setContentView.
 */
public class TGActionBarActivity extends FragmentActivity {
    private TGNavigationBar navigationBar;

    private FrameLayout panelLayout;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarConfigs configs = new SystemBarConfigs();
        // Called before any view exists, so a subclass's settings decide the window flag and the
        // filler below. Left untouched, the bar is not translucent and the content fits the system
        // windows.
        initSystemBarConfigs(configs);

        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        if (configs.isTranslucentStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // With a translucent status bar the window draws under it. When the bar is to stay
            // visible, a view of the bar's height in the navigation bar's colour fills that strip.
            if (configs.isStatusBarVisible()) {
                View statusBar = new View(this);
                statusBar.setBackgroundColor(0xFF1E88E5);
                int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                // The platform dimension status_bar_height is looked up by name; if it is not
                // found, the filler gets height 0.
                int height = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
                rootLayout.addView(statusBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
        }
        // FIT_WINDOW, the default mode, makes the root layout pad itself for the system bars.
        rootLayout.setFitsSystemWindows(configs.getSystemBarMode() == SystemBarConfigs.Mode.FIT_WINDOW);

        navigationBar = new TGNavigationBar(this);
        navigationBar.setBackgroundColor(0xFF1E88E5);
        // Uses an ic_back drawable in the app's own package when one exists, and otherwise shows
        // the text "<".
        int backIcon = getResources().getIdentifier("ic_back", "drawable", getPackageName());
        if (backIcon != 0) {
            navigationBar.getLeftNaviButton().setImageResource(backIcon);
        } else {
            navigationBar.getLeftNaviButton().setText("<");
        }
        navigationBar.getLeftNaviButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 48 dp in pixels, truncated: at density 1.5 this is 72 px.
        int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
        rootLayout.addView(navigationBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        panelLayout = new FrameLayout(this);
        // Height 0 with weight 1 lets the panel take all the height left below the bars.
        rootLayout.addView(panelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        initPanelLayout(panelLayout);
        // super is needed here because this class's own setContentView overrides only fill the
        // panel.
        super.setContentView(rootLayout);
    }

    /**
     * Lets a subclass choose how the status bar looks before the window is built.
     */
    protected void initSystemBarConfigs(SystemBarConfigs configs) {
    }

    /**
     * Lets a subclass style the panel that holds its content.
     */
    protected void initPanelLayout(FrameLayout panelBox) {
        panelBox.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each override replaces whatever the panel holds. panelLayout is null until onCreate has
        // run, so calling either one earlier fails.
        panelLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, panelLayout, true);
    }

    @Override
    public void setContentView(View view) {
        panelLayout.removeAllViews();
        panelLayout.addView(view);
    }

    public void setNavigationBarVisible(boolean visible) {
        navigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBarTitleText(String title) {
        navigationBar.setMiddleText(title);
    }

    public TGNavigationBar getNavigationBar() {
        return navigationBar;
    }

    /**
     * The dialog that showLoadingDialog shows.
     */
    protected Dialog onCreateLoadingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(new ProgressBar(this));
        return dialog;
    }

    public void showLoadingDialog() {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        // The dialog comes from onCreateLoadingDialog once and is reused, and a show call while it
        // is already showing does nothing.
        if (loadingDialog == null) {
            loadingDialog = onCreateLoadingDialog();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtils.showToast(this, text);
    }

    public <T> void enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(callback);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down, so the dialog is not left on a window that
        // is going away.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
