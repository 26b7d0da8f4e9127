/*
 * Opens the member registration agreement in WebViewActivity, passing the page address and the
 * screen title as extras.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.common.WebViewActivity;

final class ShowMemberRulesListener implements View.OnClickListener {
	
	final MyTop1RegisterActivity a;

	ShowMemberRulesListener(MyTop1RegisterActivity activity) {
        a = activity;
    }

	@Override
	public final void onClick(View v) {
		a.intent = new Intent(a, WebViewActivity.class);
		// A fresh Bundle is created on each click and stored in the activity's shared extras
		// field, so extras from earlier clicks are not carried over.
		a.extras = new Bundle();
		a.extras.putString("htmlUrl", "http://www.rental.example/MemberRules.html");
		a.extras.putString("title", "示例出行会员注册协议");
		a.intent.putExtras(a.extras);
		a.startActivity(a.intent); 
		// The slide-left animation must follow startActivity to apply.
		a.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

}
