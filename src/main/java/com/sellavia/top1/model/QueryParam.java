/*
 * Holds one key and value pair, formats it as key=value text, and orders pairs by key for sorting.
 */
package com.sellavia.top1.model;

public final class QueryParam
  implements Comparable
{
  private String key;
  private String value;

  public final String getValue()
  {
    return this.value;
  }

  public final String toQueryString(boolean paramBoolean) {
    // No encoding is applied: key "a", value null and true give "&a=null".
    return (paramBoolean ? "&" : "") + this.key + "=" + this.value;
  }

  public final void setValue(String paramString) {
    this.value = paramString;
  }

  public final String getKey()
  {
    return this.key;
  }

  public final void setKey(String paramString) {
    this.key = paramString;
  }

  // Orders ascending by key; equal keys never compare as 0.
  @Override
  public final int compareTo(Object paramObject)
  {
    QueryParam localQueryParam = (QueryParam)paramObject;
    // Key "b" against key "a" gives 1; any other case gives -1, and a null key throws
    // NullPointerException.
    return localQueryParam.key.compareTo(this.key) < 0 ? 1 : -1;
  }

  @Override
  public final String toString() {
    return this.key + "=" + this.value;
  }
}
