/*
 * Screen width in pixels, or in density-independent units: width pixels over density, e.g. 1080 px
 * at density 3.0 gives 360 dp.
 */
package com.obvotix.jiaxin.utils;

import android.app.Activity;
import android.content.Context;

public class DensityUtils {
    public static int deviceWidthPX(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density;
    }
}
