/*
 * Shows a web page whose address and heading come from the starting intent.
 */
package com.brisabex.standard.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.brisabex.standard.R;
import com.brisabex.standard.widget.CustomWebViewClient;

/**
 * Shows the web page of extra "url" under the extra "title".
 */
public class WebActivity extends ParentActivity {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ParentActivity's setup, which sets daoSession and tag, before the layout is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Lets scripts on the loaded page run; the lint warning for this is suppressed above.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
