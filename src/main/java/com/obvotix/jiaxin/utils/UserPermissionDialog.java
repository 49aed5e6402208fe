/*
 * Shows a non-cancelable permission prompt on first app start and reports which of its two buttons
 * was pressed through OnButtonClickListener. The dialog is built from the dialog_first_permission
 * layout and sized to the screen. A static field holds the current dialog, so repeated calls are
 * ignored while one is on screen. Each button dismisses the dialog, clears the field and then
 * calls the listener.
 */
package com.obvotix.jiaxin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvotix.jiaxin.R;
import com.mn.tiger.utility.DisplayUtils;

public class UserPermissionDialog {

    /**
     * Only one dialog at a time: while this field is set, further calls do nothing. The dialog is
     * not cancelable, so only the two buttons clear the field, or a call made once the dialog's own
     * activity is destroyed.
     */
    private static AlertDialog alertDialog;

    /**
     * 第一次启动APP弹出的权限处理页面
     */
    public static void showUserPermissionDialog(Activity activity, final OnButtonClickListener onButtonClickListener) {
        // A new dialog is built only when none is held or when the owner activity of the held
        // dialog is destroyed; otherwise the call does nothing. The owner is always set right
        // after creation, so getOwnerActivity returns the activity that built the dialog.
        if (alertDialog == null || alertDialog.getOwnerActivity().isDestroyed()) {
            View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_first_permission, null);
            alertDialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle).setCancelable(false).create();
            alertDialog.setOwnerActivity(activity);
            final TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
            TextView tvWord = inflate.findViewById(R.id.tv_word);
            TextView tvOk = inflate.findViewById(R.id.tv_ok);


            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is cleared before the callback, so the listener may call
                    // showUserPermissionDialog again.
                    alertDialog.dismiss();
                    alertDialog = null;
                    onButtonClickListener.onClickNoAuth();
                }
            });

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    alertDialog = null;
                    onButtonClickListener.onClickAgree();
                }
            });

            // The content view and size are set after show, because AlertDialog installs its own
            // layout when it is first shown and that would replace an earlier setContentView.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setContentView(inflate);
            WindowManager.LayoutParams params = window.getAttributes();
            // In portrait the width is the screen width minus 30dp, so a 360dp-wide screen gives
            // about 330dp in pixels; in landscape the width is a fixed 400dp.
            if (CommonUtils.isScreenOrientationPortrait(activity)) {
                params.width = DisplayUtils.dip2px(activity, DensityUtils.getScreenWidthDp(activity)) - DisplayUtils.dip2px(activity, 30);//宽
            } else {
                params.width = DisplayUtils.dip2px(activity, 400);
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    //按钮点击监听
    public interface OnButtonClickListener {
        /**
         * onClickAgree runs for tv_ok and onClickNoAuth for tv_cancel, each after the dialog has
         * been dismissed.
         */
        void onClickAgree(); //同意

        void onClickNoAuth(); //不同意
    }
}
