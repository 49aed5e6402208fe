/*
 * A horizontal button whose image and text stay hidden until something is set on them.
 */
package com.mn.tiger.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A navigation bar button that shows an image, a text, or both.
 */
public class TGNaviButton extends LinearLayout {
    private final ImageView imageView;

    private final TextView textView;

    public TGNaviButton(Context context) {
        // Both children start GONE, so an untouched button is only its 12 dp side padding.
        // setImageResource and setText each make their own child visible, and nothing hides it
        // again.
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        addView(imageView);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setVisibility(GONE);
        addView(textView);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(View.VISIBLE);
    }

    public void setText(int resId) {
        setText(getResources().getString(resId));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }
}
