/*
 * Holds one postal address as plain mutable state: each setter writes one field and each getter
 * returns it unchanged, with no checks or conversion. Text fields and latitude start as null and
 * type starts at 0 until they are set.
 */
package com.sellavia.top1.model;

public final class Address {

    private String city, title, street, phone, province, zipCode, note;
    private int type;
    /**
     * Boxed Double, so it stays null until setLatitude is called, and unboxing getLatitude into a
     * double before then throws NullPointerException.
     */
    private Double latitude;

    public String getStreet() { return street; }

    public void setType(int type) { this.type = type; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public void setTitle(String title) { this.title = title; }

    public String getCity() { return city; }

    public void setStreet(String street) { this.street = street; }

    public Double getLatitude() { return latitude; }

    public void setCity(String city) { this.city = city; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public int getType() { return type; }

    public void setZipCode(String zipCode) { this.zipCode = zipCode; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public void setNote(String note) { this.note = note; }
}
