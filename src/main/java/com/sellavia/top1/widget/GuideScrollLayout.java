/*
 * Pages are laid out left to right at multiples of the view's width and are shown by moving the
 * scroll position, never by moving children. onInterceptTouchEvent decides when a horizontal move
 * belongs to the pager, onTouchEvent drags the pages and picks a page on release, and snapToPage
 * starts the Scroller animation that computeScroll plays frame by frame. currentPage is the only
 * page state and is set as soon as a snap starts.
 */
package com.sellavia.top1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Shows its children side by side as full-width pages. A swipe moves to the next or previous page
 * and the page it settles on is reported to the OnValueSelectedListener.
 */
public class GuideScrollLayout extends ViewGroup {
    /**
     * Horizontal speed in pixels per second, as computed with computeCurrentVelocity(1000), above
     * which a release counts as a swipe.
     */
    private static final int SNAP_VELOCITY = 600;

    /**
     * Drives the settle animation; computeScroll applies its current x.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float downX;
    private boolean dragging;
    /**
     * The page the view is at or animating to; onLayout scrolls back to it when the size changes.
     */
    private int currentPage = 0;
    private OnValueSelectedListener listener;

    public GuideScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured to exactly this view's own size, so every page fills the
        // viewport.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For example, with a width of 1080 the third child is placed from 2160 to 3240.
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // Only on a size or position change, so other layout passes do not reset a running drag or
        // animation.
        if (changed) {
            scrollTo(currentPage * width, 0);
        }
    }

    /**
     * Scrolls to a page (kept within the children) and reports it.
     */
    private void snapToPage(int page) {
        // A request past either end is clamped, e.g. page 5 with three children gives 2; with no
        // children min gives -1 and max gives 0.
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        int dx = page * getWidth() - getScrollX();
        // The duration in milliseconds equals the distance in pixels, so a 540 px move takes 540
        // ms.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx));
        currentPage = page;
        invalidate();
        // The listener is told even when the page did not change, e.g. after a slow drag that
        // settles back on the same page.
        if (listener != null) {
            listener.onValueSelected(page);
        }
    }

    @Override
    public void computeScroll() {
        // computeScroll runs while drawing; postInvalidate asks for another frame until the
        // Scroller reports it has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // A touch that lands while the animation still runs is taken at once, so the user
                // can catch a moving page.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point counts; vertical moves never start
                // a drag here.
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                // Up, cancel and any other action clear the intercept state.
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child, which then receives
        // ACTION_CANCEL.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker per gesture: obtained here when needed and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping the Scroller leaves the pages where they are, and the drag continues
                // from that point.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int maxScroll = (getChildCount() - 1) * getWidth();
                // lastX minus the new x is positive when the finger moves left, which scrolls
                // toward later pages.
                int scrollX = getScrollX() + (int) (lastX - event.getX());
                lastX = event.getX();
                // Clamped so a drag cannot pull past the first or last page; with three 1080 px
                // pages, scrollX stays within 0 to 2160.
                scrollTo(Math.max(0, Math.min(scrollX, maxScroll)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A quick swipe turns one page; a slow drag settles on the page most in view
                if (velocityX > SNAP_VELOCITY && currentPage > 0) {
                    // A positive velocity means the finger moved right, which brings the previous
                    // page into view.
                    snapToPage(currentPage - 1);
                } else if (velocityX < -SNAP_VELOCITY && currentPage < getChildCount() - 1) {
                    snapToPage(currentPage + 1);
                } else {
                    // Worked example with a width of 1080: scrollX 1700 gives (1700 + 540) / 1080
                    // = 2, while 1500 gives 1. Math.max keeps a zero width from dividing by zero.
                    snapToPage((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                }
                break;
        }
        // Always true, so this view keeps getting the moves and the release of every gesture it
        // started.
        return true;
    }
}
