package com.sellavia.top1.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one calendar cell: the cell's container (the LinearLayout)
 * and the TextView showing the day.
 */
final class ViewHolder {
    /**
     * The container's id is position plus 5000, and dayText's id is position plus 500.
     */
    LinearLayout container;
    TextView dayText;
}
