/*
 * Holds one rental slot as a rent time, a return time and a message text, each written through its
 * own setter.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

/**
 * Serializable, as the car model (Merchant) that keeps it in its rent time list; rentTime,
 * returnTime and message have setters only and start null.
 */
public final class RentTime implements Serializable {

    private String rentTime, returnTime, message;

    /**
     * Stores the text as given, with no format check.
     */
    public void setRentTime(String rentTime) { this.rentTime = rentTime; }

    public void setReturnTime(String returnTime) { this.returnTime = returnTime; }

    public void setMessage(String message) { this.message = message; }
}
