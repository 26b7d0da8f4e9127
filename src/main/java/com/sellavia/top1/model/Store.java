/*
 * Holds a store's name, address, int code and sort order in a Serializable bean whose setters
 * store values unchanged.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Store
  implements Serializable
{
  private String storeName;
  /**
   * Starts at 0 and accepts any int; no ordering uses it in this class.
   */
  private int sortOrder;
  private int storeCode;
  private String storeAddress;

  public final String getStoreName()
  {
    return this.storeName;
  }

  public final void setStoreCode(int paramInt) {
    this.storeCode = paramInt;
  }

  public final void setStoreName(String paramString) {
    this.storeName = paramString;
  }

  public final String getStoreAddress() {
    return this.storeAddress;
  }

  public final void setSortOrder(int paramInt) {
    this.sortOrder = paramInt;
  }

  public final void setStoreAddress(String paramString) {
    this.storeAddress = paramString;
  }
}
