/*
 * Row data shown by ItemAdapter: title, subtitle and price text.
 */
package com.alipay.android.msp.demo;

public final class ItemInfo
{
  public String detail;
  public String subtitle;
  public String title;
}
