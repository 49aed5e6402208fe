package com.obvotix.jiaxin.utils;

import android.app.Activity;

/** skeleton: issue "The start and the login screen" writes it */
public class UserProtocolDialog
{
    public static void showUserProtocolDialog(Activity activity, OnButtonClickListener listener)
    {
    }

    public interface OnButtonClickListener
    {
        void onClickAgree();

        void onClickNoAuth();

        void onClickUserProtocol();

        void onClickUserSecretProtocol();
    }
}
