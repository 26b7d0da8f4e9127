/*
 * Ends the guide when the view with id guide_experience is clicked; clicks on any other view id do
 * nothing.
 */
package com.sellavia.top1.common;

import android.view.View;

import com.sellavia.top1.R;

final class GuideClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_experience:
                activity.finishGuide();
                break;
        }
    }
}
