/*
 * Holds one Serializable charge, with amount, currency, tax rate, unit name and description stored
 * exactly as set.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Fee
  implements Serializable
{
  private Double taxRate;
  private String unitName;
  private String currency;
  /**
   * Null until setAmount runs; nothing here combines it with taxRate, so getAmount returns the
   * amount exactly as set.
   */
  private Double amount;
  private String description;

  public final Double getAmount()
  {
    return this.amount;
  }

  public final void setAmount(Double paramDouble) {
    this.amount = paramDouble;
  }

  public final void setCurrency(String paramString) {
    this.currency = paramString;
  }

  public final void setTaxRate(Double paramDouble) {
    this.taxRate = paramDouble;
  }

  public final void setUnitName(String paramString) {
    this.unitName = paramString;
  }

  public final void setDescription(String paramString) {
    this.description = paramString;
  }
}
