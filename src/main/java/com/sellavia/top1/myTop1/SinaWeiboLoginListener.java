/*
 * Starts a Sina Weibo authorization through ShareSDK. The login activity is registered as the
 * platform action listener, so it receives the callbacks.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

final class SinaWeiboLoginListener implements View.OnClickListener {
	
	final MyTop1LoginActivity a;

	SinaWeiboLoginListener(MyTop1LoginActivity activity) {
        a = activity;
    }

	public void onClick(View v) {
		ShareSDK.initSDK(a);
		Platform sinaweibo = ShareSDK.getPlatform(a, "SinaWeibo");
		if (sinaweibo != null) {
			if (sinaweibo.isValid()) {
				// Any already valid session is removed first, so the user is asked to authorize
				// every time.
				sinaweibo.removeAccount();
			}
			sinaweibo.setPlatformActionListener(a);
			// Passing null asks for the authorized account's own info, and the result arrives at
			// the activity's listener methods.
			sinaweibo.showUser(null);
		}

	}

}
