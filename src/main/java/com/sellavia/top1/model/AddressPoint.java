/*
 * Serializable map point with a name, an address and boxed coordinates, built through setters and
 * read through getters.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class AddressPoint implements Serializable {

    /**
     * name and address stay null until their setters run.
     */
    private String name, address;
    /**
     * lat and lng start at 0.0 rather than null, but their setters accept null, so the getters can
     * still return null.
     */
    private Double lat = 0.0, lng = 0.0;

    public String getName() { return name; }

    /**
     * Stores the value as given, with no range check on latitude.
     */
    public void setLat(Double lat) { this.lat = lat; }

    public void setName(String name) { this.name = name; }

    public Double getLat() { return lat; }

    public void setLng(Double lng) { this.lng = lng; }

    public void setAddress(String address) { this.address = address; }

    public Double getLng() { return lng; }

    public String getAddress() { return address; }
}
