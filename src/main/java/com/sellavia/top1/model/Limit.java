/*
 * Names a bounded quantity with a unit and boxed min and max; nothing here checks that min does
 * not exceed max, and either bound may stay null.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Limit implements Serializable {

    private String name, unit;
    private Double min, max;

    public Double getMax() { return max; }

    public void setMin(Double min) { this.min = min; }

    public void setName(String name) { this.name = name; }

    public void setMax(Double max) { this.max = max; }

    public void setUnit(String unit) { this.unit = unit; }
}
