/*
 * Builds and shows a dialog from dialog_user_protocol with four tappable views, each mapped to one
 * listener method. The dialog is not cancelable, so back or a tap outside does not close it, and
 * the user must choose agree or decline.
 */
package com.obvotix.jiaxin.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.obvotix.jiaxin.R;

/**
 * The user agreement and privacy policy offered on the first start: agree or not, or open either text.
 * The dialog stays open while a text is read and closes on agree or not.
 */
public class UserProtocolDialog {
    /**
     * The listener is called directly on each tap and must not be null.
     */
    public static void showUserProtocolDialog(Activity activity, final OnButtonClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_user_protocol, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyDialogStyle)
                .setView(view).setCancelable(false).create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so a listener that starts
                // another screen or closes the activity does not leave it showing.
                dialog.dismiss();
                listener.onClickNoAuth();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickAgree();
            }
        });
        view.findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here: the listener opens the text while the dialog stays behind it.
                listener.onClickUserProtocol();
            }
        });
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickUserSecretProtocol();
            }
        });
        dialog.show();
    }

    /**
     * onClickNoAuth answers the tv_cancel view, onClickAgree tv_ok, and the two protocol methods
     * the agreement and privacy links.
     */
    public interface OnButtonClickListener {
        void onClickAgree();

        void onClickNoAuth();

        void onClickUserProtocol();

        void onClickUserSecretProtocol();
    }
}
