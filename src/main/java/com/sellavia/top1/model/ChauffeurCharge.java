/*
 * Serializable charge summary for a chauffeur order. It holds the invoice head and posting
 * address, points, an account-use amount and three untyped lists, all set and read through plain
 * accessors with no checks.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if every element in discountActivities, coupons and dayCharges is
 * itself Serializable.
 */
public final class ChauffeurCharge implements Serializable {

    /**
     * The invoice fields stay null until they are set.
     */
    private String invoicePostAddress, invoiceHead;
    private int point;

    /**
     * accountUseCharge is null until set; point defaults to 0.
     */
    private Double accountUseCharge;
    /**
     * Raw lists with no element type; setters keep the caller's list, so later changes to it show
     * here.
     */
    private List discountActivities, coupons, dayCharges;

    /**
     * Returns the boxed value, so a caller that unboxes it gets a NullPointerException while it is
     * unset.
     */
    public Double getAccountUseCharge() { return accountUseCharge; }

    /**
     * There is no range check, so any int is kept, a negative one included.
     */
    public void setPoint(int point) { this.point = point; }

    public void setAccountUseCharge(Double accountUseCharge) { this.accountUseCharge = accountUseCharge; }

    public void setInvoiceHead(String invoiceHead) { this.invoiceHead = invoiceHead; }

    public void setDiscountActivities(List discountActivities) { this.discountActivities = discountActivities; }

    public int getPoint() { return point; }

    public void setInvoicePostAddress(String invoicePostAddress) { this.invoicePostAddress = invoicePostAddress; }

    public void setCoupons(List coupons) { this.coupons = coupons; }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it show here
     * too. The same holds for getCoupons and getDayCharges.
     */
    public List getDiscountActivities() { return discountActivities; }

    public void setDayCharges(List dayCharges) { this.dayCharges = dayCharges; }

    public List getCoupons() { return coupons; }

    public List getDayCharges() { return dayCharges; }

    public String getInvoiceHead() { return invoiceHead; }

    public String getInvoicePostAddress() { return invoicePostAddress; }
}
