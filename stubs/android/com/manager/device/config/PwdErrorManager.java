package com.manager.device.config;

/**
 * Stand-in for the camera SDK's password-error helper: only its listener is used.
 */
public class PwdErrorManager {
    /** told to send the refused request again once a new password was stored */
    public interface OnRepeatSendMsgListener {
        void onSendMsg(int channel);
    }
}
