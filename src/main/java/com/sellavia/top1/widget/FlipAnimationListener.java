package com.sellavia.top1.widget;

import android.view.animation.Animation;

/**
 * A listener for the flipping between months: once a flip animation has
 * ended, the calendar is refreshed.
 */
final class FlipAnimationListener implements Animation.AnimationListener {
    final CalendarPickerActivity activity;

    FlipAnimationListener(CalendarPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The refresh happens once the animation has ended, not at its start or on repeats.
        activity.refreshCalendar();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
