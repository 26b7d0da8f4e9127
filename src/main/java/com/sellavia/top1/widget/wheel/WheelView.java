/*
 * Draws up to seven rows, the current item plus three on each side, each shifted by dragOffset so
 * the rows follow the finger between item changes. A drag changes currentItem as soon as the
 * offset passes half a row and keeps the remainder; on release, setCurrentItem applies a
 * velocity-based jump, clamps it and clears the offset. The selected index is read with
 * getCurrentItem. With no adapter the view draws only the centre band and ignores touches.
 */
package com.sellavia.top1.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * A vertical wheel of adapter items: the middle row is the current item. Dragging moves it one
 * item per row height; a fling moves it further.
 */
public class WheelView extends View {
    /**
     * The number of rows the default height fits; onMeasure asks for five row heights.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumberWheelAdapter adapter;
    private String label = "";
    private int currentItem = 0;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint();
    /**
     * Twice the text size: 20 sp at density 3 gives 60 px text and 120 px rows, and so a default
     * height of 600 px.
     */
    private final int itemHeight;

    private VelocityTracker velocityTracker;
    private float lastY;
    // How far the finger has moved the rows since they last changed item, in pixels
    private float dragOffset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.rgb(0xE3, 0xF2, 0xFD));
        itemHeight = (int) (textPaint.getTextSize() * 2);
    }

    public final void setAdapter(NumberWheelAdapter adapter) {
        this.adapter = adapter;
        // Clamps the kept index to the new adapter's count, e.g. index 10 on a four-item adapter
        // becomes 3.
        setCurrentItem(currentItem);
        requestLayout();
    }

    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * An index outside the adapter's items is moved to the nearest end.
     */
    public final void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no adapter or an empty one, count - 1 is -1 and the result is 0.
        currentItem = Math.max(0, Math.min(index, count - 1));
        // Clearing the offset puts the rows back on the row grid.
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four digits plus the label, doubled; resolveSize then lets an exact size from the parent
        // win.
        int width = (int) textPaint.measureText("0000" + label) * 2 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerY = getHeight() / 2;
        // The band is drawn before the adapter check, so it shows even with no adapter.
        canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, centerPaint);
        if (adapter == null) {
            return;
        }
        // ascent is negative, so this baseline places the middle of the text on centerY.
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2;
        // One row beyond the five visible rows on each side, so a row sliding in during a drag is
        // already drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            String text = adapter.getItem(index);
            if (i == 0) {
                text += label;
            }
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Each row sits i row heights from the centre plus the drag offset; only the middle
            // row is black and carries the label.
            canvas.drawText(text, getWidth() / 2, baseline + i * itemHeight + dragOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            // Returns false so the gesture goes to other views while there is nothing to scroll.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops the parent from intercepting, so a scrolling container cannot take the
                // vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Moving the finger down brings the earlier items to the middle
                while (dragOffset > itemHeight / 2 && currentItem > 0) {
                    // Worked example with 120 px rows: a 70 px move down passes 60, so the item
                    // above becomes current and the offset becomes -50, which is where that row
                    // was already drawn.
                    currentItem--;
                    dragOffset -= itemHeight;
                }
                // At the last item, or at the first in the loop above, the loop stops, so the
                // offset keeps growing and the rows follow the finger until release clears it.
                while (dragOffset < -itemHeight / 2 && currentItem < adapter.getItemsCount() - 1) {
                    currentItem++;
                    dragOffset += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Positive for a downward fling. With 120 px rows the unit is 600 px/s: 1800 jumps
                // 3 items toward earlier ones, and anything under 600 truncates to no jump.
                float velocityY = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fling of five rows a second moves one more item
                setCurrentItem(currentItem - (int) (velocityY / (itemHeight * 5)));
                break;
        }
        // Consumes every event once an adapter is set.
        return true;
    }
}
