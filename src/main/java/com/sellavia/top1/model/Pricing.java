/*
 * Holds a set of Serializable rate values for one price plan: base, peak, off-peak, weekend and
 * holiday prices, late, upgrade and mileage charges, a day count, a note and a list of price
 * steps. Each is stored and returned as given; nothing here picks which price applies to a day or
 * adds charges together.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

public final class Pricing
  implements Serializable
{
  private Double upgradeFee;
  private Double lateFee;
  private Double basePrice;
  private Double holidayPrice;
  private Double weekendPrice;
  private Double mileageCharge;
  /**
   * Raw List kept by reference: getPriceSteps returns the list passed to setPriceSteps, so edits
   * through either side change this plan, and it returns null until the list is set.
   */
  private List priceSteps;
  private Double offPeakPrice;
  /**
   * Starts at 0 and is not multiplied into any price here.
   */
  private int dayCount;
  private String priceNote;
  private Double peakPrice;

  /**
   * Null until set, like every boxed price in this class.
   */
  public final Double getBasePrice()
  {
    return this.basePrice;
  }

  public final void setDayCount(int paramInt) {
    this.dayCount = paramInt;
  }

  public final void setBasePrice(Double paramDouble) {
    this.basePrice = paramDouble;
  }

  public final void setPriceNote(String paramString) {
    this.priceNote = paramString;
  }

  public final void setPriceSteps(List paramList) {
    this.priceSteps = paramList;
  }

  public final Double getPeakPrice() {
    return this.peakPrice;
  }

  public final void setPeakPrice(Double paramDouble) {
    this.peakPrice = paramDouble;
  }

  public final int getDayCount() {
    return this.dayCount;
  }

  public final void setOffPeakPrice(Double paramDouble) {
    this.offPeakPrice = paramDouble;
  }

  public final Double getOffPeakPrice() {
    return this.offPeakPrice;
  }

  public final void setWeekendPrice(Double paramDouble) {
    this.weekendPrice = paramDouble;
  }

  public final Double getWeekendPrice() {
    return this.weekendPrice;
  }

  public final void setHolidayPrice(Double paramDouble) {
    this.holidayPrice = paramDouble;
  }

  public final Double getHolidayPrice() {
    return this.holidayPrice;
  }

  public final void setLateFee(Double paramDouble) {
    this.lateFee = paramDouble;
  }

  public final List getPriceSteps() {
    return this.priceSteps;
  }

  public final void setUpgradeFee(Double paramDouble) {
    this.upgradeFee = paramDouble;
  }

  public final Double getLateFee() {
    return this.lateFee;
  }

  public final void setMileageCharge(Double paramDouble) {
    this.mileageCharge = paramDouble;
  }

  public final String getPriceNote() {
    return this.priceNote;
  }

  public final Double getUpgradeFee() {
    return this.upgradeFee;
  }

  public final Double getMileageCharge() {
    return this.mileageCharge;
  }
}
