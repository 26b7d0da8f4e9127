/*
 * Keeps an int range and a boxed weight. min and max default to 0 and are stored as given, so a
 * min above max is accepted, and weight is null until set.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Measure implements Serializable {

    private int min;
    private int max;
    private Double weight;

    public int getMin() { return min; }

    public void setMin(int min) { this.min = min; }

    public void setWeight(Double weight) { this.weight = weight; }

    public int getMax() { return max; }

    public void setMax(int max) { this.max = max; }

    public Double getWeight() { return weight; }
}
