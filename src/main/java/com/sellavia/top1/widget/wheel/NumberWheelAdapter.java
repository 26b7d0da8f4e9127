/*
 * NumberWheelAdapter is the base contract WheelView reads: a count, the text for an index, and the
 * reverse mapping from a value to an index. Indices always start at 0 for minValue.
 */
package com.sellavia.top1.widget.wheel;

/**
 * Wheel items for the whole numbers from minValue to maxValue, each printed with a format. The
 * default format pads to two digits, so hours and months read "09", "12".
 */
public class NumberWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumberWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, "%02d");
    }

    public NumberWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public String getItem(int index) {
        // String.format without a locale uses the default format locale, so digits follow
        // Locale.getDefault.
        return String.format(format, minValue + index);
    }

    public int getItemsCount() {
        // Both ends are included, e.g. 9 to 12 gives 4 items.
        return maxValue - minValue + 1;
    }

    /**
     * The index of a value, e.g. 10 on a wheel from 9 gives 1.
     */
    public int getItemIndex(int value) {
        // No range check is made here; WheelView.setCurrentItem clamps out-of-range results.
        return value - minValue;
    }
}
