package com.obvotix.jiaxin.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language: "EN" for English, "ZH" otherwise. A stored choice wins over the system locale.
 */
public class LocalUtils {
    private static final String LANGUAGE_KEY = "app_language";

    public static String getLanguage() {
        Object stored = SharedPreferencesUtils.getCommonValue(LANGUAGE_KEY, null);
        if (stored instanceof String && ((String) stored).length() > 0) {
            return (String) stored;
        }
        return Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage()) ? "EN" : "ZH";
    }

    /**
     * Stores the choice ("EN" or "ZH") and applies it to the app's resources.
     */
    public static void setLanguage(Context context, String language) {
        SharedPreferencesUtils.saveCommonValue(LANGUAGE_KEY, language);
        applyLanguage(context);
    }

    /**
     * Applies the current language to the resources of the application and of the given context.
     */
    public static void applyLanguage(Context context) {
        Locale locale = "EN".equals(getLanguage()) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        updateLocale(context.getApplicationContext().getResources(), locale);
        updateLocale(context.getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
