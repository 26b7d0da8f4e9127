/*
 * Caches one car-group row's views so a recycled row can be rebound without findViewById. It holds
 * references only and has no behaviour.
 */
package com.sellavia.top1.shuttle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CarGroupViewHolder {
    TextView titleView;
    TextView priceView;
    TextView dateView;
    TextView timeView;
    TextView nameView;
    TextView addressView;
    TextView phoneView;
    TextView countView;
    TextView statusView;
    TextView amountView;
    ImageView logoView;
    ImageView photoView;
    ImageView arrowView;
    View noteView;
}
