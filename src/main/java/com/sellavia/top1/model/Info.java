/*
 * Holds a name, a code, a note and an int index in a Serializable bean with plain getters and
 * setters that store values unchanged.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Info implements Serializable
{
  private String name;
  private String code;
  private String note;
  /**
   * Starts at 0 and accepts any int; uniqueness or range is not checked here.
   */
  private int index;

  public final String getName()
  {
    return this.name;
  }

  public final void setIndex(int paramInt)
  {
    this.index = paramInt;
  }

  public final void setName(String paramString)
  {
    this.name = paramString;
  }

  public final String getCode()
  {
    return this.code;
  }

  public final void setCode(String paramString)
  {
    this.code = paramString;
  }

  public final String getNote()
  {
    return this.note;
  }

  public final void setNote(String paramString)
  {
    this.note = paramString;
  }

  public final int getIndex()
  {
    return this.index;
  }
}
