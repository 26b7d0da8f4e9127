/*
 * Closes the activity on click and picks its exit animation from the activity's animateExit flag:
 * when it is true, a slide to the right, otherwise a fade.
 */
package com.sellavia.top1.common;

import android.view.View;

import com.sellavia.top1.R;

final class BaseFinishClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BaseFinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();

        if (activity.animateExit) {
            // overridePendingTransition comes right after finish() so that the chosen pair
            // replaces the default close transition.
            activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            activity.overridePendingTransition(R.anim.exp_anim_alpha_in_ooi, R.anim.exp_anim_alpha_out_ooi);
        }
    }
}
