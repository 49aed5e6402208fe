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
 * A tap selects a window; a double tap puts the selected window in single mode, filling the
 * layout, and another double tap brings the grid back, unless the listener disables it for that
 * window. The listener hears of each gesture and may consume it.
 */
public class MultiWinLayout extends ViewGroup
{
    private static final int GAP = 2;
    private static final int COLOR_WINDOW = 0xFF000000;
    private static final int COLOR_SELECTED = 0xFF455A64;

    public interface OnMultiWndListener
    {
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

    public MultiWinLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnMultiWndListener(OnMultiWndListener listener)
    {
        this.listener = listener;
    }

    public int getSelectedId()
    {
        return selectedId;
    }

    /** replaces the windows by count new empty ones and returns them */
    public ViewGroup[] setViewCount(int count)
    {
        removeAllViews();
        single = false;
        windows = new FrameLayout[count];
        for (int i = 0; i < count; i++)
        {
            final int index = i;
            windows[i] = new FrameLayout(getContext());
            final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener()
            {
                @Override
                public boolean onDown(MotionEvent event)
                {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent event)
                {
                    select(index);
                    return listener != null && listener.onSingleTapUp(index, single);
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent event)
                {
                    return listener != null && listener.onSingleTapConfirmed(index, single);
                }

                @Override
                public boolean onDoubleTap(MotionEvent event)
                {
                    if (listener != null && (listener.onDoubleTap(windows[index], event) || listener.isDisableToChangeWndSize(index)))
                    {
                        return true;
                    }
                    select(index);
                    single = !single;
                    for (FrameLayout window : windows)
                    {
                        window.setVisibility(!single || window == windows[index] ? VISIBLE : GONE);
                    }
                    if (listener != null)
                    {
                        listener.onSingleWnd(index, single);
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent event)
                {
                    if (listener != null)
                    {
                        listener.onLongPress(windows[index], event);
                    }
                }
            });
            windows[i].setOnTouchListener(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View view, MotionEvent event)
                {
                    return (listener != null && listener.onTouchEvent(index, event)) || detector.onTouchEvent(event);
                }
            });
            addView(windows[i]);
        }
        select(0);
        return windows.clone();
    }

    private void select(int index)
    {
        selectedId = index;
        for (int i = 0; i < windows.length; i++)
        {
            windows[i].setBackgroundColor(i == index && windows.length > 1 ? COLOR_SELECTED : COLOR_WINDOW);
        }
        if (listener != null)
        {
            listener.onSelectedWnd(index, single);
        }
    }

    private int columns()
    {
        return single || windows.length < 2 ? 1 : 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cell = MeasureSpec.EXACTLY;
        for (FrameLayout window : windows)
        {
            window.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width / columns() - GAP), cell),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height / columns() - GAP), cell));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int cellWidth = (right - left) / columns();
        int cellHeight = (bottom - top) / columns();
        int cellIndex = 0;
        for (FrameLayout window : windows)
        {
            if (window.getVisibility() == VISIBLE)
            {
                int x = cellIndex % columns() * cellWidth;
                int y = cellIndex / columns() * cellHeight;
                window.layout(x, y, x + window.getMeasuredWidth(), y + window.getMeasuredHeight());
                cellIndex++;
            }
        }
    }
}
