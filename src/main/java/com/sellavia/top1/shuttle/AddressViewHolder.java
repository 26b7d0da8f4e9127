/*
 * Caches the two text views of an address row for reuse across binds.
 */
package com.sellavia.top1.shuttle;

import android.widget.TextView;

final class AddressViewHolder {
    TextView labelView;
    TextView valueView;
}
