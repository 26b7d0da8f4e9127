package com.sellavia.top1.common;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Ends the guide on a fast leftward fling, but only while the guide's lastPosition is 4.
 */
final class GuideFlingListener extends GestureDetector.SimpleOnGestureListener {

    final GuideActivity activity;

    GuideFlingListener(GuideActivity activity) {
    	super();
    	this.activity = activity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        Log.d("gestureDetector", "gestureDetector" + velocityX);
        // For example, a fling from x=400 to x=250 moves 150 px left (over 100), and at a speed of
        // 300 px/s (over 200) it finishes the guide if lastPosition is 4; a rightward fling gives
        // a negative difference and never qualifies.
        if (e1.getX() - e2.getX() > 100
                && Math.abs(velocityX) > 200 && activity.lastPosition == 4) {
            activity.finishGuide();
        }
        // Returning false leaves the event unconsumed, so other handlers still see the fling.
        return false;
    }
}
