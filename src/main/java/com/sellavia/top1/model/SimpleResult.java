/*
 * Minimal API answer holding a numeric code and a message, plus a debug text.
 */
package com.sellavia.top1.model;

/**
 * debugInfo can be set but not read back here; code holds 0 until set.
 */
public final class SimpleResult
{
  private String debugInfo;
  private int code;
  private String message;

  public final int getCode()
  {
    return this.code;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  /**
   * Returns null until setMessage runs.
   */
  public final String getMessage() {
    return this.message;
  }

  public final void setDebugInfo(String debugInfo) {
    this.debugInfo = debugInfo;
  }
}
