/*
 * Holds a named place, its address and a distance in a Serializable bean whose accessors store
 * values unchanged.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Place
  implements Serializable
{
  private String address;
  /**
   * Boxed Double, so null until setDistance runs; its unit is not defined here.
   */
  private Double distance;
  private String placeName;

  public final String getPlaceName()
  {
    return this.placeName;
  }

  public final void setDistance(Double paramDouble) {
    this.distance = paramDouble;
  }

  public final void setPlaceName(String paramString) {
    this.placeName = paramString;
  }

  public final Double getDistance() {
    return this.distance;
  }

  public final void setAddress(String paramString) {
    this.address = paramString;
  }

  public final String getAddress() {
    return this.address;
  }
}
