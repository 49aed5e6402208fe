/*
 * Reports whether the screen is in portrait; any orientation other than landscape counts as
 * portrait.
 */
package com.obvotix.jiaxin.utils;

import android.content.Context;
import android.content.res.Configuration;

public class CommonUtils {
    public static boolean isScreenOrientationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
