package com.mn.tiger.utility;

import android.text.TextUtils;

public class StringUtils {
    /**
     * True for a non-empty text made only of the digits 0-9.
     */
    public static boolean isDigit(String text) {
        return !TextUtils.isEmpty(text) && text.matches("[0-9]+");
    }

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.length() == 0 || "null".equalsIgnoreCase(text);
    }
}
