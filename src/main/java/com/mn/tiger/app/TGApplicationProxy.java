package com.mn.tiger.app;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the running Application for code that has no Context of its own, and the app's event bus.
 */
public class TGApplicationProxy {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
