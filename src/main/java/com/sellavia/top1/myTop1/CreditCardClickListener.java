/*
 * Opens either the credit card add screen or the cancel screen, depending on the loaded profile's
 * getAge() value. Either way the whole profile goes along as the serializable extra
 * "CustomerDetail".
 */
package com.sellavia.top1.myTop1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sellavia.top1.R;
import com.sellavia.top1.cache.Coordinates;

final class CreditCardClickListener implements
        View.OnClickListener {

    final MyTop1Activity activity;

    CreditCardClickListener(MyTop1Activity context) {
        this.activity = context;
    }

    @Override
    public final void onClick(View view) {
        // profile must already be loaded. Status 0 goes to adding a card, and every other
        // value goes to cancelling.
        if (activity.profile.getAge() == 0) {
            activity.intent = new Intent(activity, MyTop1CreditCardAddActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("CustomerDetail", activity.profile);
            activity.intent.putExtras(extras);
            Coordinates.setOffset(
                    R.anim.slide_in_right, R.anim.slide_out_left);
            // Both branches start for result with request code 0, so the code alone does not tell
            // whether the add or the cancel screen returned.
            activity.startActivityForResult(activity.intent, 0);
        } else {
            // Builds the same extras as the add branch; only the target activity differs.
            activity.intent = new Intent(activity, MyTop1CreditCardCancelActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("CustomerDetail", activity.profile);
            activity.intent.putExtras(extras);
            Coordinates.setOffset(R.anim.slide_in_right,
                    R.anim.slide_out_left);
            activity.startActivityForResult(activity.intent, 0);
        }
    }

}
