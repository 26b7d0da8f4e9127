/*
 * Carries a cart summary as mutable, serializable state: a title, a paid flag, a count, a total,
 * two untyped lists and two Pricing values. The accessors only copy references in and out, so
 * nothing here keeps count in step with the size of lines, or total in step with either pricing.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

public final class Cart implements Serializable {

    private String title;
    private Boolean paid;
    private int count;
    private Double total;
    /**
     * Raw List fields: the setters keep the caller's list object itself, so later changes to that
     * list show through getLines and getTags.
     */
    private List lines, tags;
    private Pricing primary, secondary;

    public Pricing getPrimary() { return primary; }

    public void setCount(int count) { this.count = count; }

    public void setPrimary(Pricing primary) { this.primary = primary; }

    public void setPaid(Boolean paid) { this.paid = paid; }

    public void setTotal(Double total) { this.total = total; }

    public void setTitle(String title) { this.title = title; }

    public void setLines(List lines) { this.lines = lines; }

    public Pricing getSecondary() { return secondary; }

    public void setSecondary(Pricing secondary) { this.secondary = secondary; }

    public void setTags(List tags) { this.tags = tags; }

    public Double getTotal() { return total; }

    public int getCount() { return count; }

    public List getLines() { return lines; }

    public List getTags() { return tags; }

    public String getTitle() { return title; }

    public Boolean getPaid() { return paid; }
}
