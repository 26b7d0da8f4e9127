/*
 * Handles the social login flow on MyTop1LoginActivity: 0 shows an error toast, 1 lets the
 * activity process the login response, and 10 saves the avatar URL and uid to customerPrefs before
 * starting ThirdAccountLoginThread.
 */
package com.sellavia.top1.myTop1;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sellavia.top1.cache.AppUtils;

final class WeiboLoginHandler implements Handler.Callback {
	
	final MyTop1LoginActivity a;

	WeiboLoginHandler(MyTop1LoginActivity activity) {
        a = activity;
    }

	@Override
	public boolean handleMessage(Message msg) {
        SharedPreferences.Editor editor;
		switch (msg.what) {
		// 加载中发生错误
		case 0:
			AppUtils.showToastOnUiThread(a, "加载过程发生异常，请重新加载...");
			break;

		// 接口调用成功
		case 1:
			a.handleLoginResponse();
			break;
			
		case 10:
			editor = a.customerPrefs.edit();
			editor.putString("ImageUrl", a.avatarUrl);
			editor.putString("SocialUid", a.weiboUid);
			// commit() writes synchronously, so the thread started next sees both saved values.
			editor.commit();
			
			new ThirdAccountLoginThread(a).start();
			break;
		}
		// True marks every message as handled, including unknown codes.
		return true;
	}

}
