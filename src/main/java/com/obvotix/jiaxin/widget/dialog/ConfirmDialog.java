/*
 * Shows a description with cancel and confirm buttons from dialog_confirm. Both buttons forward to
 * the listener when one is set and otherwise just dismiss. A listener therefore takes over closing
 * the dialog, while back and an outside tap still cancel it regardless.
 */
package com.obvotix.jiaxin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvotix.jiaxin.R;

/**
 * A question with cancel and confirm buttons. Back or a tap outside cancels it.
 */
public class ConfirmDialog extends Dialog {
    private final TextView descriptionTV;

    private final TextView cancelTV;

    private final TextView confirmTV;

    /**
     * Null until set through the method below; while null, both buttons only dismiss.
     */
    private OnDialogClickListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.dialog_confirm);
        descriptionTV = findViewById(R.id.tv_dialog_description);
        cancelTV = findViewById(R.id.tv_dialog_cancel);
        confirmTV = findViewById(R.id.tv_dialog_confirm);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set the dialog stays open unless the listener dismisses it.
                if (listener != null) {
                    listener.onCancelClick();
                } else {
                    dismiss();
                }
            }
        });
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirmClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Convenience form that sets the description right after building the views.
     */
    public ConfirmDialog(Context context, String description) {
        this(context);
        setDescription(description);
    }

    public void setDescription(String description) {
        descriptionTV.setText(description);
    }

    public void setConfirmText(String text) {
        confirmTV.setText(text);
    }

    public void setCancelText(String text) {
        cancelTV.setText(text);
    }

    /**
     * Sets or replaces the listener; passing null restores the plain dismiss behaviour of both
     * buttons.
     */
    public void OnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onConfirmClick();

        void onCancelClick();
    }
}
