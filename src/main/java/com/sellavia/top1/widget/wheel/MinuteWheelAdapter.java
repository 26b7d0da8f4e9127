/*
 * Four minute items on the shared NumberWheelAdapter contract. The index and the shown minute are
 * related by a factor of STEP instead of by an offset, so both getItem and getItemIndex are
 * overridden.
 */
package com.sellavia.top1.widget.wheel;

/**
 * Minute items in quarter hours, "00", "15", "30" and "45": the slots the booking screens round
 * their times to.
 */
public class MinuteWheelAdapter extends NumberWheelAdapter {
    private static final int STEP = 15;

    public MinuteWheelAdapter() {
        // 60 / 15 - 1 = 3, so the range 0 to 3 gives four items.
        super(0, 60 / STEP - 1);
    }

    @Override
    public String getItem(int index) {
        return String.format("%02d", index * STEP);
    }

    /**
     * The slot a minute falls in, e.g. 30 gives 2.
     */
    @Override
    public int getItemIndex(int minute) {
        // Integer division rounds down to the slot, e.g. minute 44 gives 2 and 59 gives 3.
        return minute / STEP;
    }
}
