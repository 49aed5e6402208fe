package com.obvotix.jiaxin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "get code" button: once a code is sent it counts down, disabled and showing the seconds
 * left, then comes back with its own text.
 */
public class CountDownTimeView extends TextView {
    public static final int SECONDS = 60;

    private CharSequence normalText;

    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                setText(normalText);
                setEnabled(true);
                return;
            }
            setText(secondsLeft + "s");
            postDelayed(this, 1000);
        }
    };

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        if (secondsLeft <= 0) {
            normalText = getText();
        }
        removeCallbacks(tick);
        secondsLeft = SECONDS;
        setEnabled(false);
        setText(secondsLeft + "s");
        postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
