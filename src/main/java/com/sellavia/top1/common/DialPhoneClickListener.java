/*
 * Dials a fixed phone number straight away when a dialog button is pressed, with the number
 * hard-coded in the tel: URI.
 */
package com.sellavia.top1.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialPhoneClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    DialPhoneClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL places the call without the dialer's confirmation screen, and the platform
        // requires the CALL_PHONE permission for it; the `which` button index is ignored.
        Intent intent = new Intent(android.content.Intent.ACTION_CALL, Uri
                .parse("tel:4000000000")); // 电话号码
        activity.startActivity(intent);
    }
}
