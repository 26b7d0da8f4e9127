/*
 * Holds a registration answer as plain fields. They are a customer id and an encrypted id, a name,
 * a gender, a return message, a can-register flag, and a code with its message. Each is set
 * separately, with no checks.
 */
package com.sellavia.top1.model;

/**
 * Only encryptCustId, message and code can be read back here.
 */
public final class RegisterResult
{
  private String custName;
  /**
   * returnMsg and message are separate fields, and setting one leaves the other unchanged.
   */
  private String returnMsg;
  /**
   * Boxed Boolean, so canRegister may be null as well as true or false, and unboxing a null throws.
   */
  private Boolean canRegister;
  private String gender;
  private String encryptCustId;
  /**
   * custId and code hold 0 until set.
   */
  private int custId;
  private String message;
  private int code;

  /**
   * Returns null until setEncryptCustId runs.
   */
  public final String getEncryptCustId()
  {
    return this.encryptCustId;
  }

  public final void setCustId(int custId) {
    this.custId = custId;
  }

  public final void setCanRegister(Boolean canRegister) {
    this.canRegister = canRegister;
  }

  public final void setReturnMsg(String returnMsg) {
    this.returnMsg = returnMsg;
  }

  public final String getMessage() {
    return this.message;
  }

  public final void setCode(int code) {
    this.code = code;
  }

  public final void setCustName(String custName) {
    this.custName = custName;
  }

  /**
   * Reads 0 both before setCode and after setCode(0), so a 0 alone does not show that a code was
   * set.
   */
  public final int getCode() {
    return this.code;
  }

  public final void setGender(String gender) {
    this.gender = gender;
  }

  public final void setEncryptCustId(String encryptCustId) {
    this.encryptCustId = encryptCustId;
  }

  public final void setMessage(String message) {
    this.message = message;
  }
}
