/*
 * WebViewClient for WebViewActivity; its page-finished hook only passes the call to the default
 * behaviour and keeps a reference to the activity.
 */
package com.sellavia.top1.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewPageClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewPageClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView paramWebView, String paramString) {
        // Nothing extra happens here, so pages load and finish as with a plain WebViewClient.
        super.onPageFinished(paramWebView, paramString);
    }
}
