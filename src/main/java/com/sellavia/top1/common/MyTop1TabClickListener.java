/*
 * Opens the user's own tab or the login screen on click, depending on whether a customer id is
 * stored. An empty "EncryptCustID" in the "Customer" preferences sends the user to
 * MyTop1LoginActivity. Any other value switches the tab host to "我的至尊", records that label in
 * UserSession.userId and shows the tab content in place of the bottom bar.
 */
package com.sellavia.top1.common;

import android.content.Intent;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;
import com.sellavia.top1.cache.UserSession;
import com.sellavia.top1.myTop1.MyTop1LoginActivity;

final class MyTop1TabClickListener  implements View.OnClickListener {

    final MainActivity activity;


    MyTop1TabClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // Mode 0 is Context.MODE_PRIVATE; the preferences are read again on each click, so a login
        // elsewhere takes effect on the next tap.
        activity.customerPrefs = activity.getSharedPreferences("Customer", 0);
        // A missing key yields "", the same as an empty stored id, and both lead to the login
        // screen.
        activity.custId = activity.customerPrefs.getString("EncryptCustID", "");
        if(activity.custId.equals("")){
            //尚未登陆
            activity.intent = new Intent(activity, MyTop1LoginActivity.class);
            // The slide offsets are stored in Coordinates rather than applied here, since no
            // overridePendingTransition follows this startActivity.
            Coordinates.setOffset(R.anim.slide_left_in, R.anim.slide_left_out_short);

            activity.startActivity(activity.intent);
        }
        else{
            //将中间页面导入“我的至尊”标签
            activity.tabHost.setCurrentTabByTag("我的至尊");
            UserSession.userId = "我的至尊";

            MainActivity.highlightMyTab();
            //隐藏动画Layout
            activity.bottomBar.setVisibility(View.GONE);
            //显示tabContent
            activity.tabContent.setVisibility(View.VISIBLE);
            activity.floatingButton.setVisibility(View.VISIBLE);
        }
    }
}
