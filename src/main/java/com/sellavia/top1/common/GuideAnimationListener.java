/*
 * Takes the user from the guide screen to MainActivity once a guide animation ends. It waits 500
 * ms on the callback's thread, starts MainActivity with a long fade-style transition, then
 * finishes the guide so that Back does not return to it.
 */
package com.sellavia.top1.common;

import android.content.Intent;
import android.util.Log;
import android.view.animation.Animation;

import com.sellavia.top1.R;

final class GuideAnimationListener implements Animation.AnimationListener{

    final GuideActivity activity;

    GuideAnimationListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation paramAnimation) {
        try {
            // The 500 ms pause runs on the thread delivering the animation callback, before the
            // next screen is started; an interruption only logs and the switch still happens.
            Thread.sleep(500);
            Log.i("线程休眠", "是");
        } catch (InterruptedException e) {
            Log.i("抛出异常", "是");
            e.printStackTrace();
        }
        Intent localIntent;
        localIntent = new Intent(activity, MainActivity.class);
        Log.i("执行跳转", "是");
        activity.startActivity(localIntent);
        activity.overridePendingTransition(R.anim.exp_anim_long_a_in_ooi,
                R.anim.exp_anim_long_a_out_ooi);
        // Finishing after startActivity removes the guide from the back stack.
        activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public final void onAnimationStart(Animation paramAnimation) {
    }
}
