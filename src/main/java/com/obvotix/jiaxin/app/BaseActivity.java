/*
 * The base of the app's screens. It applies the language before the window is built, swaps in the
 * app's own loading dialog, and offers session checks and the move to the main screen. checkUpdate
 * compares a cached version with the installed one using compareVersion, and either tells the user
 * they are up to date or offers a download that can be put off for the process's life.
 */
package com.obvotix.jiaxin.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.mn.tiger.app.TGActionBarActivity;
import com.mn.tiger.utility.ToastUtils;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.authorise.MikaAuthorization;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.splash.data.JieTianAppVersionInfo;
import com.obvotix.jiaxin.utils.LocalUtils;
import com.obvotix.jiaxin.utils.SharedPreferencesUtils;
import com.obvotix.jiaxin.widget.dialog.CommonProgressDialog;
import com.obvotix.jiaxin.widget.dialog.ConfirmDialog;

/**
 * The base of the app's screens: the session, the main screen and the update offer.
 */
public class BaseActivity extends TGActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the language is applied before the navigation bar and
        // panel are built.
        LocalUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Dialog onCreateLoadingDialog() {
        // showLoadingDialog in the parent shows this dialog.
        return new CommonProgressDialog(this);
    }

    public Context getContext() {
        return this;
    }

    /**
     * True while a login token is stored.
     */
    protected boolean hasLogin() {
        return !TextUtils.isEmpty(MikaAuthorization.getToken(this));
    }

    /**
     * Opens the main screen in place of this one.
     */
    protected void goMain() {
        // finish after startActivity, so Back from the main screen does not return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Offers the version cached under "versionInfo" when it is newer than this one and the user
     * has not put it off; otherwise says that this is the newest version.
     */
    public void checkUpdate(final Context context) {
        JieTianAppVersionInfo versionInfo = SharedPreferencesUtils.getCommonObject(
                SharedPreferencesUtils.VERSION_INFO, JieTianAppVersionInfo.class, null);
        // The cast requires the app's Application class to be MikaApplication.
        final MikaApplication application = (MikaApplication) getApplication();
        String installed = "";
        try {
            // If the lookup fails, installed stays "". compareVersion then treats it as all zeros,
            // so any cached version with a non-zero part counts as newer.
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any one of these gives the "newest" toast. For example, a cached 1.2 against installed
        // 1.2.0 compares as 0 and is not offered.
        if (versionInfo == null || application.isUpdateLater()
                || compareVersion(versionInfo.getVersionName(), installed) <= 0) {
            ToastUtils.showToast(context, R.string.update_newest);
            return;
        }
        final String url = versionInfo.getDownloadUrl();
        final ConfirmDialog dialog = new ConfirmDialog(context,
                context.getString(R.string.update_new_version, versionInfo.getVersionName()));
        dialog.setConfirmText(context.getString(R.string.update_now));
        dialog.setCancelText(context.getString(R.string.update_later));
        dialog.OnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
                // Opens the download URL with whatever handles ACTION_VIEW for it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
                // From now on in this process, checkUpdate answers with the "newest" toast instead
                // of the dialog.
                application.setUpdateLater(true);
            }
        });
        dialog.show();
    }

    /**
     * Compares dotted versions part by part as numbers: "1.10.0" is newer than "1.9.3".
     */
    static int compareVersion(String version, String other) {
        // A null or empty version has no parts and compares like zeros.
        String[] parts = TextUtils.isEmpty(version) ? new String[0] : version.split("\\.");
        String[] otherParts = TextUtils.isEmpty(other) ? new String[0] : other.split("\\.");
        // The loop runs to the longer length and missing parts count as 0, so "2.0" equals
        // "2.0.0".
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? parseInt(otherParts[i]) : 0;
            if (part != otherPart) {
                // The first part that differs decides, and the result is only ever -1, 0 or 1.
                return part < otherPart ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseInt(String text) {
        try {
            // A part that is not a plain number counts as 0: "3-beta" gives 0, so "1.3-beta"
            // compares equal to "1.0".
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
