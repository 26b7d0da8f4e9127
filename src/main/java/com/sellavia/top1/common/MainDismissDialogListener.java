/*
 * Closes the dialog and clears the shared UserSession.loggedIn flag when the dialog button is
 * pressed.
 */
package com.sellavia.top1.common;

import android.content.DialogInterface;

import com.sellavia.top1.cache.UserSession;

final class MainDismissDialogListener implements  DialogInterface.OnClickListener {

    final MainActivity activity;

    MainDismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The flag is static session state, so every screen reading UserSession sees the
        // logged-out value after this.
        UserSession.loggedIn = false;
    }
}
