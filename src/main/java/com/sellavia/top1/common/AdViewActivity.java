/*
 * Shows a web page whose address comes from the "URL" extra, under the shared top bar, with a
 * cancelable loading spinner. The AdViewWebClient attached here dismisses the spinner when the
 * page finishes or fails.
 */
package com.sellavia.top1.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.sellavia.top1.R;

public class AdViewActivity extends BaseActivity {
	/**
	 * Package-private so AdViewWebClient can dismiss it from its page callbacks.
	 */
	ProgressDialog loadingDialog;
	private WebView webView;
	private String url;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_view);
		
		loadingDialog = ProgressDialog.show(this, "", "加载中...", true, true);
		
		super.setTopBar("活动详情", true, true, true);
		
		url = this.getIntent().getExtras().getString("URL");
		webView = (WebView) this.findViewById(R.id.ad_webview);
		webView.loadUrl(url);
		
		AdViewWebClient client = new AdViewWebClient(this);
		webView.setWebViewClient(client);
	}
}
