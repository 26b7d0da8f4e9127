/*
 * Holds two text fields and a boxed amount, with one-line accessors and no checks; the amount is
 * null until setAmount runs and is stored without rounding.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Transfer implements Serializable {

    private String title;
    private String name;
    private Double amount;

    public String getName() { return title; }

    public void setAmount(Double amount) { this.amount = amount; }

    public void setName(String title) { this.title = title; }

    public Double getAmount() { return amount; }

    public void setTitle(String name) { this.name = name; }

    public String getTitle() { return name; }
}
