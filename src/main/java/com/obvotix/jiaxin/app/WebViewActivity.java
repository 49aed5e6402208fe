package com.obvotix.jiaxin.app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page of the "url" extra under the title of the "bar_title" extra.
 */
public class WebViewActivity extends BaseActivity {
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        setBarTitleText(getIntent().getStringExtra("bar_title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
