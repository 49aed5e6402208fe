/*
 * Shows short toasts from a string or a string resource, using the application context.
 */
package com.mn.tiger.utility;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String text) {
        // Nothing is shown for a null context or empty text. The resource overload still reads the
        // string first, so a null context fails there.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
