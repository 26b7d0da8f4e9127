/*
 * Keeps a merchant's contact, location, money and rating data as serializable mutable fields,
 * written and read through one-line accessors with no validation. Money-like values and
 * coordinates are boxed doubles that read as null until set, while points, level, score and age
 * are ints that start at 0. The rent-time list is held by reference and can be replaced through
 * setRentTimes or cleared.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

public final class Merchant implements Serializable {

    private String nickname, name, phone, city, address, email;
    private Double price, cost, latitude, longitude, rebate, credit, balance;
    private int points, level, score, age;
    /**
     * Holds the caller's list object rather than a copy, so edits made to that list after
     * setRentTimes are seen through this field.
     */
    private List rentTimes;
    private Boolean verified;

    public int getScore() { return score; }

    public void setScore(int score) { this.score = score; }

    public void setVerified(Boolean verified) { this.verified = verified; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public void setName(String name) { this.name = name; }

    public String getCity() { return city; }

    public void setAge(int age) { this.age = age; }

    public void setLongitude(Double longitude) { this.longitude = longitude; }

    public void setCity(String city) { this.city = city; }

    public int getAge() { return age; }

    public void setLevel(int level) { this.level = level; }

    public void setPrice(Double price) { this.price = price; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getPhone() { return phone; }

    public void setPoints(int points) { this.points = points; }

    public void setCost(Double cost) { this.cost = cost; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public int getLevel() { return level; }

    public void setBalance(Double balance) { this.balance = balance; }

    public void setEmail(String email) { this.email = email; }

    public Double getLatitude() { return latitude; }

    public void setCredit(Double credit) { this.credit = credit; }

    public void setAddress(String address) { this.address = address; }

    public Double getPrice() { return price; }

    public void setRebate(Double rebate) { this.rebate = rebate; }

    public String getNickname() { return nickname; }

    /**
     * Resets rentTimes to null, not to an empty list.
     */
    public void clearRentTimes() { rentTimes = null; }

    public void setRentTimes(List rentTimes) { this.rentTimes = rentTimes; }

    public Double getBalance() { return balance; }

    public String getEmail() { return email; }

    public String getAddress() { return address; }

    public int getPoints() { return points; }

    public Double getCredit() { return credit; }

    public Double getRebate() { return rebate; }

    /**
     * Returns the boxed flag, which is null until setVerified runs; a caller writing if
     * (m.isVerified()) would then get a NullPointerException from unboxing.
     */
    public Boolean isVerified() { return verified; }
}
