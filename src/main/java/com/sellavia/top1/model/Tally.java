/*
 * Pairs an int count, starting at 0, with a text label; both are stored and returned exactly as
 * set.
 */
package com.sellavia.top1.model;

public final class Tally
{
  private int count;
  private String label;

  public final int getCount()
  {
    return this.count;
  }

  public final void setCount(int paramInt)
  {
    this.count = paramInt;
  }

  public final void setLabel(String paramString)
  {
    this.label = paramString;
  }

  public final String getLabel()
  {
    return this.label;
  }
}
