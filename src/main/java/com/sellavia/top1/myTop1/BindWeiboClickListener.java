/*
 * Click listener that binds a SinaWeibo account through ShareSDK for MyTop1Activity. On each click
 * it initialises the SDK, looks up the platform, clears any stored account and registers the
 * activity as the action listener. It then asks for the user's information, so the outcome arrives
 * in the activity's own callbacks.
 */
package com.sellavia.top1.myTop1;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

final class BindWeiboClickListener implements View.OnClickListener {

    final MyTop1Activity activity;

    BindWeiboClickListener(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        // Initialised on every click before the lookup. A null platform makes the click do
        // nothing.
        ShareSDK.initSDK(activity);
        Platform platform = ShareSDK.getPlatform(activity,
                "SinaWeibo");
        if (platform != null) {
            // Any stored account is removed first, so showUser starts without one.
            if (platform.isValid()) {
                platform.removeAccount();
            }
            // 将当前Activity设置成回调，重写其中的回调方法
            platform.setPlatformActionListener(activity);
            platform.showUser(null);// 授权并且获取用户信息
        }
    }

}
