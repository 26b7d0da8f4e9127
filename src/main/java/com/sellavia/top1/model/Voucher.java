/*
 * Keeps a voucher's code and name as text, and minValue and maxValue as ints that start at 0; each
 * setter stores one bound alone, so a minimum above the maximum is accepted.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Voucher implements Serializable {

    private String code, name;
    private int minValue, maxValue;

    public int getMaxValue() { return maxValue; }

    public void setName(String name) { this.name = name; }

    public void setMinValue(int minValue) { this.minValue = minValue; }

    public String getCode() { return code; }

    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }

    public void setCode(String code) { this.code = code; }
}
