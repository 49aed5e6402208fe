/*
 * Lays out a left button, a right button and a centred title in a RelativeLayout. The buttons are
 * made here and the title is set through setMiddleText. Only the left button can be reached from
 * outside, while both buttons can be shown or hidden.
 */
package com.mn.tiger.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The title bar of a {@link com.mn.tiger.app.TGActionBarActivity}: a left button, a title in the
 * middle and a right button.
 */
public class TGNavigationBar extends RelativeLayout {
    private final TGNaviButton leftNaviButton;

    private final TGNaviButton rightNaviButton;

    private final TextView middleTextView;

    public TGNavigationBar(Context context) {
        super(context);
        leftNaviButton = new TGNaviButton(context);
        // Each button fills the bar's height and keeps to its own side.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftNaviButton, leftParams);

        rightNaviButton = new TGNaviButton(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightNaviButton, rightParams);

        middleTextView = new TextView(context);
        middleTextView.setTextColor(Color.WHITE);
        middleTextView.setTextSize(17);
        middleTextView.setGravity(Gravity.CENTER);
        // The title is held to one line and cut with an ellipsis at the end when it is too long.
        middleTextView.setSingleLine(true);
        middleTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams middleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centred in the whole bar, not in the space between the buttons.
        middleParams.addRule(CENTER_IN_PARENT);
        addView(middleTextView, middleParams);
    }

    public void setMiddleText(String text) {
        middleTextView.setText(text);
    }

    public void setLeftButtonEnabled(boolean enabled) {
        // "Enabled" here only means visible. GONE removes the button from layout, but it stays
        // clickable once shown again.
        leftNaviButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public void setRightButtonEnabled(boolean enabled) {
        rightNaviButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public TGNaviButton getLeftNaviButton() {
        return leftNaviButton;
    }
}
