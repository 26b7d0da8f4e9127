package com.sellavia.top1.shuttle;

import android.widget.TextView;

final class ViewHolder {
    TextView labelView;
    TextView valueView;
}
