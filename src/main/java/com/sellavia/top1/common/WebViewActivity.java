/*
 * Shows a web page from the "htmlUrl" extra, titled from the "title" extra, with JavaScript
 * enabled, a transparent background and software rendering. A missing extras bundle shows an error
 * toast and finishes the screen. Page callbacks go to WebViewPageClient.
 */
package com.sellavia.top1.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.AppUtils;

public class WebViewActivity extends BaseActivity {
	
	private WebView webView;
	private Bundle extras;
	private String htmlUrl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		// Starts with an empty title, which the "title" extra replaces below, and hides the phone
		// button.
		super.setTopBar("", true, false, true);
		webView = (WebView) findViewById(R.id.web_view);
		webView.setBackgroundColor(0);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setRenderPriority(RenderPriority.HIGH);
		webView.requestFocus();
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// A software layer turns off hardware acceleration for this view only.
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		extras = getIntent().getExtras();
		if (extras != null) {
			htmlUrl= extras.getString("htmlUrl");
			String title= extras.getString("title");
			((TextView)findViewById(R.id.top_bar_title)).setText(title);
			webView.loadUrl(htmlUrl);
		} else {
			AppUtils.showToastOnUiThread(this, "传入参数有误");
			finish();
		}
		// The client is attached even in the error branch, because finish() only schedules the
		// screen to close and onCreate still runs to the end.
		WebViewClient client = new WebViewPageClient(this);
		webView.setWebViewClient(client);	
	}
	
}
