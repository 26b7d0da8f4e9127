/*
 * Scroll listener for the step-3 activity; both onScroll and onScrollStateChanged have empty
 * bodies, so attaching it does not change scrolling in any way. It holds the activity in a final
 * field that is set once in the constructor.
 */
package com.sellavia.top1.selfDrive;

import android.widget.AbsListView;

final class SelfDriveStep3ScrollListener implements
        AbsListView.OnScrollListener {

    /** 句柄 */
    final SelfDriveStep3Activity activity;

    /**
     * 构造方法
     *
     * @param activity
     *            Activity
     */
    SelfDriveStep3ScrollListener(SelfDriveStep3Activity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AbsListView.OnScrollListener#onScroll(android.widget.
     * AbsListView, int, int, int)
     */
    @Override
    public final void onScroll(AbsListView scrollView, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {

    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android
     * .widget.AbsListView, int)
     */
    @Override
    public final void onScrollStateChanged(AbsListView scrollView,
                                           int scrollState) {

    }
}
