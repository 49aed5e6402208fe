package com.mn.tiger.utility;

/**
 * How an activity treats the status bar: a translucent bar, whether the content fits inside the
 * system windows, and whether the bar's coloured background is drawn.
 */
public class SystemBarConfigs {
    public enum Mode {
        FIT_WINDOW, NON_FIT_WINDOW
    }

    private boolean translucentStatusBar;

    private Mode systemBarMode = Mode.FIT_WINDOW;

    private boolean statusBarVisible = true;

    public SystemBarConfigs setTranslucentStatusBar(boolean translucent) {
        this.translucentStatusBar = translucent;
        return this;
    }

    public SystemBarConfigs setSystemBarMode(Mode mode) {
        this.systemBarMode = mode;
        return this;
    }

    public SystemBarConfigs setStatusBarVisible(boolean visible) {
        this.statusBarVisible = visible;
        return this;
    }

    public boolean isTranslucentStatusBar() {
        return translucentStatusBar;
    }

    public Mode getSystemBarMode() {
        return systemBarMode;
    }

    public boolean isStatusBarVisible() {
        return statusBarVisible;
    }
}
