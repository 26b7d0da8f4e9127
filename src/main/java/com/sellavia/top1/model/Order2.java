package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if every element in items, options and history is itself
 * Serializable.
 */
public final class Order2 implements Serializable {

    private String code, note;
    private int quantity;

    /**
     * amount is null until set; quantity defaults to 0.
     */
    private Double amount;
    /**
     * Raw lists with no element type; setters keep the caller's list, so later changes to it show
     * here.
     */
    private List items, options, history;

    public Double getAmount() { return amount; }

    public void setQuantity(int quantity) { this.quantity = quantity; }

    public void setAmount(Double amount) { this.amount = amount; }

    public void setNote(String note) { this.note = note; }

    public void setItems(List items) { this.items = items; }

    public int getQuantity() { return quantity; }

    public void setCode(String code) { this.code = code; }

    public void setOptions(List options) { this.options = options; }

    public List getItems() { return items; }

    public void setHistory(List history) { this.history = history; }

    public List getOptions() { return options; }

    public List getHistory() { return history; }

    public String getNote() { return note; }

    public String getCode() { return code; }
}
