/*
 * Adds nothing to the SDK's multi-window layout; this constructor lets it be inflated from XML.
 */
package com.obvotix.jiaxin.device.view;

import android.content.Context;
import android.util.AttributeSet;

import com.xm.ui.media.MultiWinLayout;

/**
 * The monitor's play windows.
 */
public class MyPlayerWinLayout extends MultiWinLayout {
    public MyPlayerWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
