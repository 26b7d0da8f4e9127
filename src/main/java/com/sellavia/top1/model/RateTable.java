/*
 * Holds one Serializable rate table: a code, a level and a priority, a day range, base, night,
 * weekend and holiday prices, discounts, and fee amounts. Values are stored exactly as set;
 * nothing here computes a price from them or ranks tables by priority or level.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class RateTable
  implements Serializable
{
  /**
   * Discount fields are boxed Doubles, null until set and not range-checked; whether they are
   * fractions or amounts is not defined here.
   */
  private Double weeklyDiscount;
  private Double surcharge;
  private String code;
  /**
   * priority and level are plain ints starting at 0, separate from each other.
   */
  private int priority;
  private Double cancelFee;
  private Double holidayPrice;
  /**
   * minDays and maxDays are not compared, so a table with minDays 7 and maxDays 3 is accepted.
   */
  private int minDays;
  private Double lateFee;
  private int maxDays;
  private Double overtimeFee;
  private Double mileageFee;
  private int level;
  private Double earlyBirdDiscount;
  private Double monthlyDiscount;
  /**
   * Null until setDepositFee runs.
   */
  private Double depositFee;
  private Double nightPrice;
  private Double weekendPrice;
  private Double basePrice;

  public final int getLevel()
  {
    return this.level;
  }

  public final void setLevel(int paramInt) {
    this.level = paramInt;
  }

  public final void setBasePrice(Double paramDouble) {
    this.basePrice = paramDouble;
  }

  public final void setCode(String paramString) {
    this.code = paramString;
  }

  public final void setPriority(int paramInt) {
    this.priority = paramInt;
  }

  public final void setWeekendPrice(Double paramDouble) {
    this.weekendPrice = paramDouble;
  }

  public final void setMinDays(int paramInt) {
    this.minDays = paramInt;
  }

  public final void setNightPrice(Double paramDouble) {
    this.nightPrice = paramDouble;
  }

  public final void setMaxDays(int paramInt) {
    this.maxDays = paramInt;
  }

  public final void setLateFee(Double paramDouble) {
    this.lateFee = paramDouble;
  }

  public final void setEarlyBirdDiscount(Double paramDouble) {
    this.earlyBirdDiscount = paramDouble;
  }

  public final void setWeeklyDiscount(Double paramDouble) {
    this.weeklyDiscount = paramDouble;
  }

  public final void setMonthlyDiscount(Double paramDouble) {
    this.monthlyDiscount = paramDouble;
  }

  public final void setDepositFee(Double paramDouble) {
    this.depositFee = paramDouble;
  }

  public final void setMileageFee(Double paramDouble) {
    this.mileageFee = paramDouble;
  }

  public final void setOvertimeFee(Double paramDouble) {
    this.overtimeFee = paramDouble;
  }

  public final void setSurcharge(Double paramDouble) {
    this.surcharge = paramDouble;
  }

  public final void setHolidayPrice(Double paramDouble) {
    this.holidayPrice = paramDouble;
  }

  public final void setCancelFee(Double paramDouble) {
    this.cancelFee = paramDouble;
  }
}
