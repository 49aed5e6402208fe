package com.xm.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.manager.db.SDBDeviceInfo;
import com.manager.device.config.PwdErrorManager;

/**
 * Stand-in for the camera SDK's prompt dialogs: the password-error dialog asks for the camera's
 * password, stores it for the camera and tells the listener to send the refused request again.
 */
public class XMPromptDlg {
    public static void onShowPasswordErrorDialog(Context context, final SDBDeviceInfo devInfo, final int channel,
                                                 final PwdErrorManager.OnRepeatSendMsgListener listener) {
        final EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(context)
                .setTitle("Wrong password: " + devInfo.getDevId())
                .setView(password)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        devInfo.setPassword(password.getText().toString());
                        listener.onSendMsg(channel);
                    }
                })
                .show();
    }
}
