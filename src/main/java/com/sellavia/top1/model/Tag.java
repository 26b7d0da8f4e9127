/*
 * Holds a value and a label as two independent strings, both null until set, with accessors that
 * pass them through unchanged.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Tag implements Serializable {

    private String value, label;

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
