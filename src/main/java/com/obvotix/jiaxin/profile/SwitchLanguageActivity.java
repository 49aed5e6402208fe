/*
 * Marks the current language with a check image and, when a row is tapped, stores the new choice
 * and starts the main screen on a fresh, cleared task. The code compares only against "EN" and
 * treats every other value as Chinese.
 */
package com.obvotix.jiaxin.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.app.BaseActivity;
import com.obvotix.jiaxin.home.MainActivity;
import com.obvotix.jiaxin.utils.LocalUtils;

/**
 * Chooses the app's language; a new choice restarts the main screen so that every label follows it.
 */
public class SwitchLanguageActivity extends BaseActivity {
    LinearLayout llLangZh;
    ImageView ivLangZh;
    LinearLayout llLangEn;
    ImageView ivLangEn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_language);
        ButterKnife.bind(this);
        getNavigationBar().setMiddleText(getString(R.string.setting_language));
        // Any stored value other than "EN" shows the Chinese mark.
        boolean english = LocalUtils.getLanguage().equals("EN");
        ivLangZh.setVisibility(english ? View.INVISIBLE : View.VISIBLE);
        ivLangEn.setVisibility(english ? View.VISIBLE : View.INVISIBLE);
    }

    public void onClick(View view) {
        // Every click except the English row counts as choosing Chinese.
        String language = view.getId() == R.id.ll_lang_en ? "EN" : "ZH";
        // Picking the language already in use does nothing.
        if (language.equals(LocalUtils.getLanguage())) {
            return;
        }
        LocalUtils.setLanguage(this, language);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task drops every screen that was built with the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
