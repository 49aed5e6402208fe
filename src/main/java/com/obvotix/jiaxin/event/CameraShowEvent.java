package com.obvotix.jiaxin.event;

import android.view.ViewGroup;

/**
 * Asks for a camera to be shown in a play window (the index-th).
 */
public class CameraShowEvent {
    private final ViewGroup view;
    private final String cameraSn;

    public CameraShowEvent(ViewGroup view, String cameraSn, int index) {
        this.view = view;
        this.cameraSn = cameraSn;
    }

    public ViewGroup getView() {
        return view;
    }

    public String getCameraSn() {
        return cameraSn;
    }
}
