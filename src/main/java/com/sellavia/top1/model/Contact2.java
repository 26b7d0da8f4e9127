package com.sellavia.top1.model;

import java.io.Serializable;

/**
 * Serializable, as the car model (Merchant) that keeps it in its rent time list; name, city and
 * zip have setters only and start null.
 */
public final class Contact2 implements Serializable {

    private String name, city, zip;

    public void setName(String name) { this.name = name; }

    public void setCity(String city) { this.city = city; }

    public void setZip(String zip) { this.zip = zip; }
}
