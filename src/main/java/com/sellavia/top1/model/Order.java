package com.sellavia.top1.model;

/**
 * Only orderNo, goodsName and quantity can be read back here.
 */
public final class Order
{
  private String endDate;
  private String startDate;
  /**
   * Boxed Boolean, so paid may be null as well as true or false, and unboxing a null throws.
   */
  private Boolean paid;
  private String returnDate;
  private String orderNo;
  /**
   * status and quantity hold 0 until set.
   */
  private int status;
  private String goodsName;
  private int quantity;

  public final String getOrderNo()
  {
    return this.orderNo;
  }

  public final void setStatus(int paramInt) {
    this.status = paramInt;
  }

  public final void setPaid(Boolean paramBoolean) {
    this.paid = paramBoolean;
  }

  public final void setStartDate(String paramString) {
    this.startDate = paramString;
  }

  public final String getGoodsName() {
    return this.goodsName;
  }

  public final void setQuantity(int paramInt) {
    this.quantity = paramInt;
  }

  public final void setEndDate(String paramString) {
    this.endDate = paramString;
  }

  public final int getQuantity() {
    return this.quantity;
  }

  public final void setReturnDate(String paramString) {
    this.returnDate = paramString;
  }

  public final void setOrderNo(String paramString) {
    this.orderNo = paramString;
  }

  public final void setGoodsName(String paramString) {
    this.goodsName = paramString;
  }
}
