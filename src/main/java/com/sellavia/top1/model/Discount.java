/*
 * Describes a priced offer as serializable mutable state: a quantity, two title texts, a currency,
 * and a current and an original price. No method here compares the two prices or ties them to the
 * currency, so any such figure is left to the caller.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Discount implements Serializable {

    private int quantity;
    private String title, subtitle, currency;
    /**
     * Null until set, unlike quantity, which starts at 0.
     */
    private Double price, originalPrice;

    public int getQuantity() { return quantity; }

    public void setQuantity(int quantity) { this.quantity = quantity; }

    public void setPrice(Double price) { this.price = price; }

    public void setTitle(String title) { this.title = title; }

    public String getTitle() { return title; }

    public void setOriginalPrice(Double originalPrice) { this.originalPrice = originalPrice; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getSubtitle() { return subtitle; }

    public void setCurrency(String currency) { this.currency = currency; }

    public Double getPrice() { return price; }

    public String getCurrency() { return currency; }

    public Double getOriginalPrice() { return originalPrice; }
}
