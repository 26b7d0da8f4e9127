/*
 * Reacts to taps on the discount-activity rows of step 4. It expands or collapses the tapped row's
 * details and arms that row's next-step button with the row position, so that
 * ShuttleStep4JoinActivityClickListener can later apply the matching entry.
 */
package com.sellavia.top1.shuttle;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sellavia.top1.R;

/**
 * Each tap toggles the row's extra layout between shown and gone.
 */
final class ShuttleStep4ActivityItemClickListener implements AdapterView.OnItemClickListener {
    final ShuttleStep4Activity activity;

    ShuttleStep4ActivityItemClickListener(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The button only gets its tag and listener here, so a row that was never tapped has no
        // join action bound by this class.
        Button btn = view.findViewById(R.id.next_step_btn);
        // The position is stored as an Integer tag, and ShuttleStep4JoinActivityClickListener parses
        // that tag back into a list index.
        btn.setTag(position);
        // One shared listener from the activity serves every row; only the tag tells the rows
        // apart.
        btn.setOnClickListener(this.activity.joinActivityClickListener);
        LinearLayout extraView = view.findViewById(R.id.extra_layout);
        // GONE rather than INVISIBLE, so a collapsed row takes no space and the list height
        // changes with each toggle.
        if (extraView.getVisibility() == View.GONE) {
            extraView.setVisibility(View.VISIBLE);
        } else {
            extraView.setVisibility(View.GONE);
        }
    }
}
