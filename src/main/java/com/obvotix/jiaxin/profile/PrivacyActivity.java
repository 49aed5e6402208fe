/*
 * Builds its layout in code, a padded text view inside a scroll view, and fills it with the user
 * agreement when the "type" extra is 0 or absent. Any other type leaves both the text and the
 * title unset.
 */
package com.obvotix.jiaxin.profile;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;

/**
 * Shows an agreement's text; "type" 0 is the user agreement.
 */
public class PrivacyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // Converts 16 dp to pixels; for example, at density 2.0 the padding is 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
        // A missing extra defaults to 0, so it also shows the agreement.
        if (getIntent().getIntExtra("type", 0) == 0) {
            setBarTitleText(getString(R.string.login_user_agreement));
            textView.setText(R.string.login_user_agreement_text);
        }
    }
}
