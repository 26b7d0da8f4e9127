/*
 * Holds one car's listing data as a Serializable bean with 25 private fields, each read and
 * written through a plain getter and setter that check nothing, plus two getters that join pairs
 * of strings with a space. Nothing here keeps fields consistent with each other, so values such as
 * rating, reviewCount and sales are only what the last setter stored. No serialVersionUID is
 * declared, so Java derives one from the class structure, and adding, removing or retyping a field
 * stops earlier serialized instances from being read back.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

public final class CarDetail
  implements Serializable
{
  private Pricing longTermPrice;
  /**
   * Boxed, with no initialiser, so it is null until setInstantBook runs; unboxing it in a
   * condition before then throws NullPointerException.
   */
  private Boolean instantBook;
  /**
   * Plain ints such as this start at 0, so an unset value cannot be told apart from a stored 0.
   */
  private int pricingType;
  private int bags;
  private Delivery priceInfo;
  private int maxPassengers;
  private int doors;
  private Merchant insurance;
  /**
   * Raw List whose element type is not checked here; the setter stores and the getter returns this
   * same reference, so changes made through either side show up in the object.
   */
  private List photos;
  private String fuelType;
  private Discount pickup;
  private int reviewCount;
  private String model;
  private String color;
  private String category;
  private String series;
  /**
   * Null until set, like the other boxed Double and Boolean fields.
   */
  private Double rating;
  private int sortOrder;
  private int sales;
  private Pricing dailyPrice;
  private Boolean available;
  private String encryptCustId;
  private int favoriteCount;
  private String size;
  private String brand;

  public final Boolean getInstantBook()
  {
    return this.instantBook;
  }

  public final int getPricingType() {
    return this.pricingType;
  }

  public final void setPricingType(int paramInt) {
    this.pricingType = paramInt;
  }

  public final void setDailyPrice(Pricing paramPricing) {
    this.dailyPrice = paramPricing;
  }

  public final void setInsurance(Merchant paramMerchant) {
    this.insurance = paramMerchant;
  }

  public final void setPickup(Discount paramDiscount) {
    this.pickup = paramDiscount;
  }

  public final void setPriceInfo(Delivery paramDelivery) {
    this.priceInfo = paramDelivery;
  }

  public final void setAvailable(Boolean paramBoolean) {
    this.available = paramBoolean;
  }

  public final void setRating(Double paramDouble) {
    this.rating = paramDouble;
  }

  public final void setBrand(String paramString) {
    this.brand = paramString;
  }

  public final void setPhotos(List paramList) {
    this.photos = paramList;
  }

  public final String getBrand() {
    return this.brand;
  }

  public final void setBags(int paramInt) {
    this.bags = paramInt;
  }

  public final void setLongTermPrice(Pricing paramPricing) {
    this.longTermPrice = paramPricing;
  }

  public final void setInstantBook(Boolean paramBoolean) {
    this.instantBook = paramBoolean;
  }

  public final void setFuelType(String paramString) {
    this.fuelType = paramString;
  }

  public final int getBags() {
    return this.bags;
  }

  public final void setMaxPassengers(int paramInt) {
    this.maxPassengers = paramInt;
  }

  public final void setCategory(String paramString) {
    this.category = paramString;
  }

  public final String getFuelType() {
    return this.fuelType;
  }

  public final void setDoors(int paramInt) {
    this.doors = paramInt;
  }

  public final void setSeries(String paramString) {
    this.series = paramString;
  }

  public final String getCategory() {
    return this.category;
  }

  public final void setSales(int paramInt) {
    this.sales = paramInt;
  }

  public final void setSize(String paramString) {
    this.size = paramString;
  }

  public final String getSeries() {
    return this.series;
  }

  public final void setFavoriteCount(int paramInt) {
    this.favoriteCount = paramInt;
  }

  public final void setModel(String paramString) {
    this.model = paramString;
  }

  public final String getSize() {
    return this.size;
  }

  public final void setReviewCount(int paramInt) {
    this.reviewCount = paramInt;
  }

  public final void setEncryptCustId(String encryptCustId) {
    this.encryptCustId = encryptCustId;
  }

  public final String getModel() {
    return this.model;
  }

  public final void setSortOrder(int paramInt) {
    this.sortOrder = paramInt;
  }

  public final void setColor(String paramString) {
    this.color = paramString;
  }

  /**
   * Joins with plain string concatenation, so a null part prints as the text null: series "X3" and
   * model null give "X3 null", and both null give "null null".
   */
  public final String getSeriesAndModel() {
    return this.series + " " + this.model;
  }

  /**
   * Same joining rule as getSeriesAndModel: category "SUV" and size "" give "SUV " with a trailing
   * space.
   */
  public final String getCategoryAndSize() { return this.category + " " + this.size; }

  public final int getMaxPassengers()
  {
    return this.maxPassengers;
  }

  public final String getEncryptCustId() {
    return this.encryptCustId;
  }

  public final int getDoors() {
    return this.doors;
  }

  public final String getColor() {
    return this.color;
  }

  public final Merchant getInsurance() {
    return this.insurance;
  }

  public final Delivery getPriceInfo() {
    return this.priceInfo;
  }

  public final Discount getPickup() {
    return this.pickup;
  }

  public final Pricing getDailyPrice() {
    return this.dailyPrice;
  }

  public final Pricing getLongTermPrice() {
    return this.longTermPrice;
  }

  public final Double getRating() {
    return this.rating;
  }

  public final int getSales() {
    return this.sales;
  }

  public final int getFavoriteCount() {
    return this.favoriteCount;
  }

  public final int getReviewCount() {
    return this.reviewCount;
  }

  public final List getPhotos() {
    return this.photos;
  }

  public final int getSortOrder() {
    return this.sortOrder;
  }

  /**
   * Returns null, not false, when setAvailable was never called or was passed null.
   */
  public final Boolean getAvailable()
  {
    return this.available;
  }
}
