package com.xm.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera SDK's multi-window layout: a grid of play windows (one, or two by two).
 * A tap selects a window; a double tap puts it in single mode, filling the layout, and another
 * brings the grid back, unless the listener consumes the double tap or disables it for that window.
 */
public class MultiWinLayout extends ViewGroup {
    public interface OnMultiWndListener {
        boolean isDisableToChangeWndSize(int index);

        boolean onTouchEvent(int index, MotionEvent event);

        void onLongPress(View window, MotionEvent event);

        boolean onSingleWnd(int index, boolean isInSingle);

        boolean onSelectedWnd(int index, boolean isInSingle);

        boolean onSingleTapUp(int index, boolean isInSingle);

        boolean onSingleTapConfirmed(int index, boolean isInSingle);

        boolean onDoubleTap(View window, MotionEvent event);
    }

    private FrameLayout[] windows = new FrameLayout[0];
    private int selectedId;
    private boolean single;
    private OnMultiWndListener listener;

    public MultiWinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMultiWndListener(OnMultiWndListener listener) {
        this.listener = listener;
    }

    public int getSelectedId() {
        return selectedId;
    }

    /** replaces the windows by count new empty ones and returns them */
    public ViewGroup[] setViewCount(int count) {
        removeAllViews();
        single = false;
        windows = new FrameLayout[count];
        for (int i = 0; i < count; i++) {
            windows[i] = new FrameLayout(getContext());
            final GestureDetector detector = new GestureDetector(getContext(), new Gestures(i));
            final int index = i;
            windows[i].setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return (listener != null && listener.onTouchEvent(index, event)) || detector.onTouchEvent(event);
                }
            });
            addView(windows[i]);
        }
        select(0);
        return windows.clone();
    }

    private void select(int index) {
        selectedId = index;
        for (int i = 0; i < windows.length; i++) {
            windows[i].setBackgroundColor(i == index && windows.length > 1 ? 0xFF455A64 : 0xFF263445);
        }
        if (listener != null) {
            listener.onSelectedWnd(index, single);
        }
    }

    private int columns() {
        return single || windows.length < 2 ? 1 : 2;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        for (View window : windows) {
            window.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() / columns() - 2), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() / columns() - 2), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cell = 0;
        for (View window : windows) {
            if (window.getVisibility() == VISIBLE) {
                int x = cell % columns() * (right - left) / columns();
                int y = cell / columns() * (bottom - top) / columns();
                window.layout(x, y, x + window.getMeasuredWidth(), y + window.getMeasuredHeight());
                cell++;
            }
        }
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        private final int index;

        Gestures(int index) {
            this.index = index;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            select(index);
            return listener != null && listener.onSingleTapUp(index, single);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return listener != null && listener.onSingleTapConfirmed(index, single);
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            if (listener != null && (listener.onDoubleTap(windows[index], event) || listener.isDisableToChangeWndSize(index))) {
                return true;
            }
            select(index);
            single = !single;
            for (FrameLayout window : windows) {
                window.setVisibility(!single || window == windows[index] ? VISIBLE : GONE);
            }
            if (listener != null) {
                listener.onSingleWnd(index, single);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            if (listener != null) {
                listener.onLongPress(windows[index], event);
            }
        }
    }
}
