package com.sellavia.top1.model;

/**
 * phone can be set but not read back here; type holds 0 until set.
 */
public final class Contact
{
  private String phone;
  private int type;
  private String name;

  public final int getType()
  {
    return this.type;
  }

  public final void setType(int paramInt) {
    this.type = paramInt;
  }

  public final void setName(String paramString) {
    this.name = paramString;
  }

  public final String getName() {
    return this.name;
  }

  public final void setPhone(String paramString) {
    this.phone = paramString;
  }
}
