package com.obvotix.jiaxin.device.presenter;

import android.content.Context;

import com.xm.linke.face.FaceFeature;

public interface DevMonitorContract {
    interface IDevMonitorView {
        Context getContext();

        /**
         * A camera's play state; a negative extra is the error code of a failure.
         */
        void onPlayState(int state, int extra);

        void onUpdateFaceFrameView(FaceFeature[] faces, int width, int height);
    }
}
