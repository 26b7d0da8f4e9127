package com.sellavia.top1.shuttle;

import android.widget.AbsListView;

/**
 * Scroll listener for step 4 whose two callbacks are both empty, so attaching it changes nothing
 * in how the list scrolls or loads.
 */
final class ShuttleStep4ScrollListener implements AbsListView.OnScrollListener {
    final ShuttleStep4Activity activity;

    ShuttleStep4ScrollListener(ShuttleStep4Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
