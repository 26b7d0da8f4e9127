/*
 * Web view callbacks for AdViewActivity. Every link opens inside the same view, and the activity's
 * loading dialog is dismissed both when a page finishes and when an error is reported.
 */
package com.sellavia.top1.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdViewWebClient extends WebViewClient {
	final AdViewActivity activity;

	AdViewWebClient(AdViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(WebView view, String url){
		activity.loadingDialog.dismiss();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the link in this view and returning true keeps navigation inside the screen
		// instead of handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.loadingDialog.dismiss();
	};
}
