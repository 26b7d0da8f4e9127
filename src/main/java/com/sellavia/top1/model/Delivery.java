/*
 * Records shipping details as mutable, serializable fields: status and sort order as ints,
 * carrier, tracking number and recipient as text, two fees as boxed doubles and a day count.
 * Setters and getters pass values straight through without validation.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Delivery implements Serializable {

    private int orderStatus, sortOrder;
    private String carrier, trackingNumber, recipient;
    /**
     * Both are boxed, so a fee or insurance that was never set reads as null, which differs from a
     * set value of 0.0.
     */
    private Double shippingFee, insurance;
    private int days;

    public int getOrderStatus() { return orderStatus; }

    public void setShippingFee(Double shippingFee) { this.shippingFee = shippingFee; }

    public void setCarrier(String carrier) { this.carrier = carrier; }

    public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }

    public String getCarrier() { return carrier; }

    public void setOrderStatus(int orderStatus) { this.orderStatus = orderStatus; }

    public void setInsurance(Double insurance) { this.insurance = insurance; }

    public void setTrackingNumber(String trackingNumber) { this.trackingNumber = trackingNumber; }

    public int getDays() { return days; }

    public void setDays(int days) { this.days = days; }

    public void setRecipient(String recipient) { this.recipient = recipient; }

    public String getTrackingNumber() { return trackingNumber; }

    public Double getShippingFee() { return shippingFee; }

    public Double getInsurance() { return insurance; }
}
