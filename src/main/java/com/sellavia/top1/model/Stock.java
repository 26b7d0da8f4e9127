/*
 * Pairs a count with an item list held by reference; setCount does not follow the list's size, so
 * the two can differ.
 */
package com.sellavia.top1.model;

import java.util.List;

public final class Stock {

    private int count;
    private List items;

    public List getItems() { return items; }

    public void setCount(int count) { this.count = count; }

    public void setItems(List items) { this.items = items; }

    public int getCount() { return count; }
}
