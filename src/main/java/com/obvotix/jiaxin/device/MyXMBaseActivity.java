package com.obvotix.jiaxin.device;

import android.os.Bundle;
import android.widget.Toast;

import com.obvotix.jiaxin.app.BaseActivity;

/**
 * A camera screen driven by a presenter, which is made in onCreate, before the first onResume.
 */
public abstract class MyXMBaseActivity<P> extends BaseActivity {
    protected P presenter;

    public abstract P getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = getPresenter();
    }

    /**
     * Shows the text for the duration (Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
     */
    public void showToast(String text, int duration) {
        Toast.makeText(this, text, duration).show();
    }
}
