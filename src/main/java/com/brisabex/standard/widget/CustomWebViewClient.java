package com.brisabex.standard.widget;

import android.webkit.WebViewClient;

/**
 * Setting any WebViewClient keeps link navigation inside the WebView instead of a browser.
 */
public class CustomWebViewClient extends WebViewClient {
}
