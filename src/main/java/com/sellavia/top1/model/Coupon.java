/*
 * Holds one coupon's display text, discount rate, validity window and usage limit in a plain bean
 * whose accessors store and return values unchanged, with no validation.
 */
package com.sellavia.top1.model;

public final class Coupon
{
  private String title;
  private String subtitle;
  private String terms;
  /**
   * Boxed, so null until set; nothing here bounds its range or applies it to a price.
   */
  private Double discountRate;
  /**
   * Both validity ends are unparsed strings, so no date format or order between validFrom and
   * validUntil is checked.
   */
  private String validUntil;
  private String validFrom;
  private String description;
  /**
   * Starts at 0, the same as a stored 0.
   */
  private int usageLimit;

  public final String getSubtitle()
  {
    return this.subtitle;
  }

  public final void setUsageLimit(int paramInt) {
    this.usageLimit = paramInt;
  }

  public final void setDiscountRate(Double paramDouble) {
    this.discountRate = paramDouble;
  }

  public final void setTitle(String paramString) {
    this.title = paramString;
  }

  public final String getDescription() {
    return this.description;
  }

  public final void setSubtitle(String paramString) {
    this.subtitle = paramString;
  }

  public final String getValidUntil() {
    return this.validUntil;
  }

  public final void setDescription(String paramString) {
    this.description = paramString;
  }

  public final Double getDiscountRate() {
    return this.discountRate;
  }

  public final void setValidFrom(String paramString) {
    this.validFrom = paramString;
  }

  public final String getTerms() {
    return this.terms;
  }

  public final void setValidUntil(String paramString) {
    this.validUntil = paramString;
  }

  public final int getUsageLimit() {
    return this.usageLimit;
  }

  public final void setTerms(String paramString) {
    this.terms = paramString;
  }
}
