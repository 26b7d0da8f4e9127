package com.sellavia.top1.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AdViewWebClient extends WebViewClient {
	final AdViewActivity activity;

	AdViewWebClient(AdViewActivity aactivity) {
		super();
		this.activity = aactivity;
	}

	@Override
	public final void onPageFinished(WebView view, String url){
		// Dismissed on both finish and error, so the loading dialog closes however a load ends.
		activity.loadingDialog.dismiss();
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onReceivedError(android.webkit.WebView arg0, int arg1,
			String arg2, java.lang.String arg3) {
		super.onReceivedError(arg0, arg1, arg2, arg3);
		activity.loadingDialog.dismiss();
	};
}
