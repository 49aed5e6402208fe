package com.xm.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the camera SDK's PTZ pad: four arrows (up, down, left, right). Pressing an arrow
 * tells the listener to begin moving that way, releasing it to stop.
 */
public class PtzView extends FrameLayout {
    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    public interface OnPtzViewListener {
        void onPtzDirection(int direction, boolean begin);
    }

    private OnPtzViewListener listener;

    public PtzView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] arrows = {"\u25B2", "\u25BC", "\u25C0", "\u25B6"};
        int[] gravities = {Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.RIGHT | Gravity.CENTER_VERTICAL};
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < arrows.length; i++) {
            final int direction = i;
            TextView arrow = new TextView(context);
            arrow.setText(arrows[i]);
            arrow.setTextColor(Color.WHITE);
            arrow.setTextSize(22);
            arrow.setGravity(Gravity.CENTER);
            arrow.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int action = event.getActionMasked();
                    if (listener != null && action != MotionEvent.ACTION_MOVE) {
                        view.setPressed(action == MotionEvent.ACTION_DOWN);
                        listener.onPtzDirection(direction, action == MotionEvent.ACTION_DOWN);
                    }
                    return true;
                }
            });
            addView(arrow, new LayoutParams(size, size, gravities[i]));
        }
    }

    public void setOnPtzViewListener(OnPtzViewListener listener) {
        this.listener = listener;
    }
}
