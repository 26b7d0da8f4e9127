/*
 * Holds one car's price quote and listing details as a plain bean that does not implement
 * Serializable, unlike most of the model classes beside it. Every field is set and read through
 * single-line accessors that store values as given, so no total, discount or range is computed or
 * checked here. Boxed Double fields stay null until set, while the int counters start at 0.
 */
package com.sellavia.top1.model;

public final class CarPrice
{
  private Double weeklyPrice;
  private int reviewCount;
  private String promotion;
  private Double longTermPrice;
  private Double monthlyPrice;
  private Double deposit;
  private String endDate;
  private String series;
  private Double bonus;
  private int soldCount;
  private String transmission;
  private String fuelType;
  private String brand;
  /**
   * note and rentalNote are separate strings; setting one leaves the other unchanged.
   */
  private String note;
  private String rentalNote;
  private Double insurance;
  /**
   * Array of Limit kept by reference: setExtras stores the caller's array and getExtras returns
   * it, so writes into its slots change this object.
   */
  private Limit[] extras;
  private Double serviceFee;
  private Double originalPrice;
  /**
   * minPrice and maxPrice are not compared, so a maxPrice of 80.0 with a minPrice of 120.0 is
   * stored as is.
   */
  private Double maxPrice;
  /**
   * discount, originalPrice and marketPrice are kept side by side; nothing here applies the
   * discount to either price.
   */
  private Double discount;
  private Double marketPrice;
  private Double minPrice;
  /**
   * startDate and endDate are plain strings that are never parsed, so neither their format nor
   * their order is checked.
   */
  private String startDate;
  private String engine;
  private String drive;
  private String model;
  private String color;
  /**
   * Boxed like rating, so it is null until setScore runs.
   */
  private Double score;

  /**
   * The field it returns is declared just below; Java allows a method to use a field declared
   * later in the class body.
   */
  public final String getCityName()
  {
    return this.cityName; } 
  private String cityName;
  /**
   * quantity, stock and soldCount are independent ints, all 0 until set; changing one leaves the
   * others as they were.
   */
  private int quantity;
  private Double dailyPrice;
  private int stock;
  private Double rating;
  /**
   * Not derived from the per-period prices, discount or fees: a dailyPrice of 50.0 with quantity 3
   * leaves totalPrice null until setTotalPrice runs.
   */
  private Double totalPrice;
  private String storeName;
  private String tag;

  public final String getStoreName() {
    return this.storeName;
  }

  public final int getStock() {
    return this.stock;
  }
  public final int getSoldCount() {
    return this.soldCount;
  }
  public final Double getTotalPrice() {
    return this.totalPrice;
  }
  public final String getBrand() {
    return this.brand;
  }
  /**
   * Accepts any int, including negatives; no bound is applied.
   */
  public final void setQuantity(int paramInt) { this.quantity = paramInt; } 
  public final void setDailyPrice(Double paramDouble) { this.dailyPrice = paramDouble; } 
  public final void setModel(String paramString) { this.model = paramString; } 
  public final void setExtras(Limit[] paramArrayOfLimit) { this.extras = paramArrayOfLimit; } 
  public final String getColor() { return this.color; } 
  public final void setReviewCount(int paramInt) { this.reviewCount = paramInt; } 
  public final void setWeeklyPrice(Double paramDouble) { this.weeklyPrice = paramDouble; } 
  public final void setSeries(String paramString) { this.series = paramString; } 
  public final String getFuelType() { return this.fuelType; } 
  public final void setStock(int paramInt) { this.stock = paramInt; } 
  public final void setMonthlyPrice(Double paramDouble) { this.monthlyPrice = paramDouble; } 
  public final void setBrand(String paramString) { this.brand = paramString; } 
  public final String getTransmission() { return this.transmission; } 
  public final void setSoldCount(int paramInt) { this.soldCount = paramInt; } 
  public final void setLongTermPrice(Double paramDouble) { this.longTermPrice = paramDouble; } 
  public final void setColor(String paramString) { this.color = paramString; } 
  public final String getEngine() { return this.engine; } 
  public final void setDeposit(Double paramDouble) { this.deposit = paramDouble; } 
  public final void setFuelType(String paramString) { this.fuelType = paramString; } 
  public final String getDrive() { return this.drive; } 
  public final void setInsurance(Double paramDouble) { this.insurance = paramDouble; } 
  public final void setTransmission(String paramString) { this.transmission = paramString; } 
  /**
   * Null until setDailyPrice runs; unboxing it for arithmetic before then throws
   * NullPointerException.
   */
  public final Double getDailyPrice() { return this.dailyPrice; } 
  public final void setServiceFee(Double paramDouble) { this.serviceFee = paramDouble; } 
  public final void setEngine(String paramString) { this.engine = paramString; } 
  public final Double getWeeklyPrice() { return this.weeklyPrice; } 
  public final void setDiscount(Double paramDouble) { this.discount = paramDouble; } 
  public final void setDrive(String paramString) { this.drive = paramString; } 
  public final Double getMonthlyPrice() { return this.monthlyPrice; } 
  public final void setRating(Double paramDouble) { this.rating = paramDouble; } 
  public final void setTag(String paramString) { this.tag = paramString; } 
  public final Double getLongTermPrice() { return this.longTermPrice; } 
  public final void setScore(Double paramDouble) { this.score = paramDouble; } 
  public final void setNote(String paramString) { this.note = paramString; } 
  public final Double getDeposit() { return this.deposit; } 
  public final void setOriginalPrice(Double paramDouble) { this.originalPrice = paramDouble; } 
  public final void setStartDate(String paramString) { this.startDate = paramString; } 
  public final Double getInsurance() { return this.insurance; } 
  public final void setBonus(Double paramDouble) { this.bonus = paramDouble; } 
  public final void setEndDate(String paramString) { this.endDate = paramString; } 
  public final Double getServiceFee() { return this.serviceFee; } 
  public final void setMarketPrice(Double paramDouble) { this.marketPrice = paramDouble; } 
  public final void setRentalNote(String paramString) { this.rentalNote = paramString; } 
  public final Double getDiscount() { return this.discount; } 
  public final void setMinPrice(Double paramDouble) { this.minPrice = paramDouble; } 
  public final void setPromotion(String paramString) { this.promotion = paramString; } 
  /**
   * rating is stored separately from score and reviewCount; none is derived from the others.
   */
  public final Double getRating() { return this.rating; } 
  public final void setMaxPrice(Double paramDouble) { this.maxPrice = paramDouble; } 
  public final void setCityName(String paramString) { this.cityName = paramString; } 
  public final String getNote() { return this.note; } 
  public final void setTotalPrice(Double paramDouble) { this.totalPrice = paramDouble; } 
  public final void setStoreName(String paramString) { this.storeName = paramString; } 
  public final String getEndDate() { return this.endDate; } 
  /**
   * Returns the stored array itself, or null if setExtras never ran.
   */
  public final Limit[] getExtras() { return this.extras; } 
  public final Double getOriginalPrice() { return this.originalPrice; } 
  public final int getQuantity() { return this.quantity; } 
  public final int getReviewCount() { return this.reviewCount; } 
  public final String getPromotion() { return this.promotion; } 
  public final Double getBonus() { return this.bonus; } 
  public final Double getMarketPrice() { return this.marketPrice; } 
  public final Double getMinPrice() { return this.minPrice; } 
  public final Double getMaxPrice() { return this.maxPrice;
  }
}
