package com.sellavia.top1.model;

/**
 * Not Serializable; name, city and zip have setters only and start null.
 */
public final class Contact2 {

    private String name, city, zip;

    public void setName(String name) { this.name = name; }

    public void setCity(String city) { this.city = city; }

    public void setZip(String zip) { this.zip = zip; }
}
