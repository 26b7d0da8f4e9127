/*
 * Logs out on click. It blanks the EncryptCustID, SocialUid and ImageUrl entries in customerPrefs,
 * opens the login screen and sets UserSession.userId to a fixed string.
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;
import com.sellavia.top1.cache.UserSession;

final class LogoutClickListener implements
        View.OnClickListener {

    final MyTop1Activity activity;

    LogoutClickListener(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        final SharedPreferences.Editor editor = activity.customerPrefs.edit();
        editor.putString("EncryptCustID", "");
        editor.putString("SocialUid", "");
        editor.putString("ImageUrl", "");
        // commit writes synchronously, so the blanked entries are stored before the login screen
        // starts.
        editor.commit();

        activity.intent = new Intent(activity,
                MyTop1LoginActivity.class);
        Coordinates.setOffset(R.anim.slide_in_right,
                R.anim.slide_out_left);
        activity.startActivity(activity.intent);
        UserSession.userId = "自驾";
    }
}
