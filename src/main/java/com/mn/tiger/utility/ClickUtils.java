package com.mn.tiger.utility;

import android.os.SystemClock;

/**
 * Drops a second tap on the same view that comes within {@link #INTERVAL} milliseconds of the first.
 */
public class ClickUtils {
    private static final long INTERVAL = 500;

    private static int lastViewId;

    private static long lastClickTime;

    public static boolean isReClick(int viewId) {
        long now = SystemClock.uptimeMillis();
        boolean reClick = viewId == lastViewId && now - lastClickTime < INTERVAL;
        lastViewId = viewId;
        lastClickTime = now;
        return reClick;
    }
}
