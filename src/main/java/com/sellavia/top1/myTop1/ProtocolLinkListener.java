/*
 * Opens the payment authorisation agreement in WebViewActivity when tapped, passing the page
 * address as htmlUrl and the heading as title in a new Bundle. It overwrites the card-adding
 * activity's intent and extras fields rather than using local variables.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.common.WebViewActivity;

final class ProtocolLinkListener implements View.OnClickListener {

	final MyTop1CreditCardAddActivity activity;

	ProtocolLinkListener(MyTop1CreditCardAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.intent = new Intent(activity, WebViewActivity.class);
		activity.extras = new Bundle();
		activity.extras.putString("htmlUrl", "http://www.antu.example/PayAuthProtocol.html");
		activity.extras.putString("title", "安途支付授权协议");
		activity.intent.putExtras(activity.extras);
		activity.startActivity(activity.intent);
		// Slides left, the same transition used when the bill screens are opened.
		activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}
}
