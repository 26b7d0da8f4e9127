/*
 * Holds the full record for one rentable car: identity, specifications, rates, locations, ratings
 * and nested price and insurance objects, each read and written through plain accessors that
 * validate nothing. Two getters build display strings and treat missing parts differently:
 * getMakeAndCarType falls back to an empty string while getSeriesAndModelName prints null as text.
 * make and carType can be read only through getMakeAndCarType. Many fields start as an empty
 * string, 0, 0.0 or false, while the rest start as null. No serialVersionUID is declared, so Java
 * derives one from the field layout and any field change stops earlier serialized instances from
 * being read back.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the ChauffeurCharge, Delivery, Product and Discount references and
 * the contents of images and extras. Each must be serializable at runtime or writing throws.
 */
public final class CarInfo
  implements Serializable
{
  private ChauffeurCharge charge;
  private Delivery priceDetail;
  private int transmissionType;
  private String color;
  private int insuranceLevel = 0;
  /**
   * Fields with initialisers read as "", 0, 0.0 or false on a new instance, but their setters
   * accept null, so a getter can still return null after its setter was passed one.
   */
  private String fuelType = "";
  private Product insurance;
  private int doorCount;
  private String returnStore;
  /**
   * Raw List stored by reference: setImages keeps the caller's list and getImages hands that same
   * list back, so edits on either side change this object, and any element type is accepted.
   */
  private List images;
  private int seatCount;
  private int mileageLimit = 0;
  private String plate;
  private String modelName;
  /**
   * Has no getter of its own; it is read only inside getMakeAndCarType.
   */
  private String carType;
  private String engine = "";
  private String trim = "";
  /**
   * Unlike the rate fields this Double has no initialiser, so getAverageScore returns null until a
   * score is set.
   */
  private Double averageScore;
  /**
   * Raw List kept by reference, the same way as images.
   */
  private List extras;
  private int minDays;
  private int mileage;
  private int fuelLevel;
  private String model;
  /**
   * deposit and needsDeposit are stored independently: needsDeposit true with deposit 0.0, or
   * false with a positive deposit, are both accepted.
   */
  private Double deposit = 0.0;
  /**
   * No getter of its own; read only through getMakeAndCarType.
   */
  private String make;
  private int year;
  private Double extraFee = 0.0;
  private Double monthlyRate = 0.0;
  private String pickupCity;
  private int passengerCount = 0;
  private int availableCount = 0;
  /**
   * reviewTotal and ratingCount are separate counters; setting one leaves the other unchanged, as
   * with seatCount and passengerCount.
   */
  private int reviewTotal;
  private String encryptCustId;
  private String pickupAddress = "";
  private String drive = "";
  private String remark = "";
  private Double weeklyRate = 0.0;
  /**
   * instant and verified start as false rather than null, so a false reading may simply mean the
   * setter never ran.
   */
  private Boolean instant = false;
  private String ownerComment = "";
  /**
   * Daily, weekly and monthly rates are set one by one and none is derived from another, so a
   * daily rate of 50.0 leaves weeklyRate at 0.0 until it is set.
   */
  private Double dailyRate = 0.0;
  private String returnAddress = "";
  private int ratingCount;
  private int luggageCount = 0;
  private String series;
  private int freeMiles = 0;
  private Discount dropoff;
  private Boolean verified = false;
  private String pickupStore;
  private String returnCity;
  private Boolean needsDeposit = false;

  /**
   * Returns "" on a new instance, so an empty remark and an unset one look the same.
   */
  public final String getRemark()
  {
    return this.remark;
  }

  public final Discount getDropoff() {
    return this.dropoff;
  }

  /**
   * Returns the nested object itself, not a copy, so changes made through it alter this record.
   */
  public final Delivery getPriceDetail() {
    return this.priceDetail;
  }

  public final int getSeatCount() {
    return this.seatCount;
  }

  public final int getDoorCount() {
    return this.doorCount;
  }

  public final List getImages() {
    return this.images;
  }

  public final Double getAverageScore() {
    return this.averageScore;
  }

  public final int getReviewTotal() {
    return this.reviewTotal;
  }

  public final int getRatingCount() {
    return this.ratingCount;
  }

  public final List getExtras() {
    return this.extras;
  }

  public final int getMileageLimit() {
    return this.mileageLimit;
  }

  public final String getPickupAddress() {
    return this.pickupAddress;
  }

  public final String getReturnAddress() {
    return this.returnAddress;
  }

  public final int getInsuranceLevel() {
    return this.insuranceLevel;
  }

  /**
   * Boolean rather than boolean, so callers that unbox it must handle the null a setter can store.
   */
  public final Boolean getNeedsDeposit() {
    return this.needsDeposit;
  }

  public final String getOwnerComment() {
    return this.ownerComment;
  }

  public final Boolean getInstant() {
    return this.instant;
  }

  public final String getPickupCity() {
    return this.pickupCity;
  }

  public final String getReturnCity() {
    return this.returnCity;
  }

  public final String getPickupStore() {
    return this.pickupStore;
  }

  public final Boolean getVerified() {
    return this.verified;
  }

  public final String getReturnStore()
  {
    return this.returnStore;
  }

  public final int getFreeMiles() {
    return this.freeMiles;
  }

  public final ChauffeurCharge getCharge() {
    return this.charge;
  }

  public final void setCharge(ChauffeurCharge charge) {
    this.charge = charge;
  }

  public final void setInsurance(Product paramProduct) {
    this.insurance = paramProduct;
  }

  public final void setYear(int paramInt) {
    this.year = paramInt;
  }

  public final void setDropoff(Discount paramDiscount) {
    this.dropoff = paramDiscount;
  }

  public final void setPriceDetail(Delivery paramDelivery) {
    this.priceDetail = paramDelivery;
  }

  public final void setNeedsDeposit(Boolean paramBoolean) {
    this.needsDeposit = paramBoolean;
  }

  public final void setDeposit(Double paramDouble) {
    this.deposit = paramDouble;
  }

  public final void setEncryptCustId(String encryptCustId) {
    this.encryptCustId = encryptCustId;
  }

  public final void setImages(List paramList) {
    this.images = paramList;
  }

  public final void setMileage(int paramInt) {
    this.mileage = paramInt;
  }

  public final void setInstant(Boolean paramBoolean) {
    this.instant = paramBoolean;
  }

  public final void setDailyRate(Double paramDouble) {
    this.dailyRate = paramDouble;
  }

  public final void setSeries(String paramString) {
    this.series = paramString;
  }

  public final void setExtras(List paramList) {
    this.extras = paramList;
  }

  public final void setFuelLevel(int paramInt) {
    this.fuelLevel = paramInt;
  }

  public final void setVerified(Boolean paramBoolean) {
    this.verified = paramBoolean;
  }

  public final void setWeeklyRate(Double paramDouble) {
    this.weeklyRate = paramDouble;
  }

  public final void setModelName(String paramString) {
    this.modelName = paramString;
  }

  public final void setTransmissionType(int paramInt) {
    this.transmissionType = paramInt;
  }

  public final void setMonthlyRate(Double paramDouble) {
    this.monthlyRate = paramDouble;
  }

  public final void setMake(String paramString) {
    this.make = paramString;
  }

  public final void setMinDays(int paramInt) {
    this.minDays = paramInt;
  }

  public final void setExtraFee(Double paramDouble) {
    this.extraFee = paramDouble;
  }

  public final void setCarType(String paramString) {
    this.carType = paramString;
  }

  public final void setPassengerCount(int paramInt) {
    this.passengerCount = paramInt;
  }

  public final void setAverageScore(Double paramDouble) {
    this.averageScore = paramDouble;
  }

  public final void setModel(String paramString) {
    this.model = paramString;
  }

  public final void setLuggageCount(int paramInt) {
    this.luggageCount = paramInt;
  }

  public final void setColor(String paramString) {
    this.color = paramString;
  }

  public final void setAvailableCount(int paramInt) {
    this.availableCount = paramInt;
  }

  public final void setTrim(String paramString) {
    this.trim = paramString;
  }

  public final void setSeatCount(int paramInt) {
    this.seatCount = paramInt;
  }

  public final void setFuelType(String paramString) {
    this.fuelType = paramString;
  }

  public final void setDoorCount(int paramInt) {
    this.doorCount = paramInt;
  }

  public final void setEngine(String paramString) {
    this.engine = paramString;
  }

  public final void setReviewTotal(int paramInt) {
    this.reviewTotal = paramInt;
  }

  public final void setDrive(String paramString) {
    this.drive = paramString;
  }

  public final void setRatingCount(int paramInt) {
    this.ratingCount = paramInt;
  }

  public final void setPlate(String paramString) {
    this.plate = paramString;
  }

  public final void setMileageLimit(int paramInt) {
    this.mileageLimit = paramInt;
  }

  public final void setRemark(String paramString) {
    this.remark = paramString;
  }

  public final void setInsuranceLevel(int paramInt) {
    this.insuranceLevel = paramInt;
  }

  public final void setPickupAddress(String paramString) {
    this.pickupAddress = paramString;
  }

  public final void setFreeMiles(int paramInt) {
    this.freeMiles = paramInt;
  }

  public final void setReturnAddress(String paramString) {
    this.returnAddress = paramString;
  }

  public final void setOwnerComment(String paramString) {
    this.ownerComment = paramString;
  }

  public final void setPickupCity(String paramString) {
    this.pickupCity = paramString;
  }

  public final void setReturnCity(String paramString) {
    this.returnCity = paramString;
  }

  public final void setPickupStore(String paramString) {
    this.pickupStore = paramString;
  }

  public final void setReturnStore(String paramString) {
    this.returnStore = paramString;
  }

  // Empty when either part is missing.
  public final String getMakeAndCarType() {
    // Only null counts as missing: make "" and carType "" still give a single space, and make "A"
    // with carType "B" gives "A B".
    return this.make != null && this.carType != null ? this.make + " " + this.carType : "";
  }

  /**
   * Unlike getMakeAndCarType this never checks for null: series "S" with modelName null gives "S
   * null".
   */
  public final String getSeriesAndModelName() { return this.series + " " + this.modelName; }

  public final String getSeries() {
    return this.series;
  }

  public final String getModelName() {
    return this.modelName;
  }

  public final String getModel() { return this.model; } 
  public final String getColor() { return this.color; } 

  public final String getEncryptCustId() {
    return this.encryptCustId;
  }

  public final int getYear() {
    return this.year;
  }

  public final int getMileage() {
    return this.mileage;
  }

  public final int getFuelLevel() {
    return this.fuelLevel;
  }

  public final int getTransmissionType() {
    return this.transmissionType;
  }

  public final String getTrim() {
    return this.trim;
  }

  public final String getFuelType() {
    return this.fuelType;
  }

  public final String getEngine() {
    return this.engine;
  }

  public final String getDrive() {
    return this.drive;
  }

  /**
   * Not compared with any rate or date here; 0 until set.
   */
  public final int getMinDays() {
    return this.minDays;
  }

  public final String getPlate() {
    return this.plate;
  }

  /**
   * Returns the Product held in insurance, which is separate from the int insuranceLevel; no code
   * here keeps the two in step.
   */
  public final Product getInsurance() {
    return this.insurance;
  }

  public final int getPassengerCount() {
    return this.passengerCount;
  }

  public final int getLuggageCount() {
    return this.luggageCount;
  }

  public final Double getDeposit() {
    return this.deposit;
  }

  public final int getAvailableCount() {
    return this.availableCount;
  }

  /**
   * Returns 0.0 on a new instance; after setDailyRate(null), arithmetic on the result throws
   * NullPointerException when it is unboxed.
   */
  public final Double getDailyRate() {
    return this.dailyRate;
  }

  public final Double getWeeklyRate() {
    return this.weeklyRate;
  }

  public final Double getMonthlyRate() {
    return this.monthlyRate;
  }

  public final Double getExtraFee() {
    return this.extraFee;
  }
}
