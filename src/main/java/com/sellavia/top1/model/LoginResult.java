/*
 * Holds a login answer: a numeric code, a message, the encrypted customer id, a name and a gender.
 */
package com.sellavia.top1.model;

/**
 * Not Serializable; code is an int defaulting to 0, and the text fields start null.
 */
public final class LoginResult {

    private String encryptCustId, message, custName, gender;
    private int code;

    /**
     * Returns null until setEncryptCustId runs.
     */
    public String getEncryptCustId() { return encryptCustId; }

    /**
     * custName and gender can be set but have no getter here.
     */
    public void setCustName(String custName) { this.custName = custName; }

    public void setCode(int code) { this.code = code; }

    public int getCode() { return code; }

    public void setGender(String gender) { this.gender = gender; }

    public String getMessage() { return message; }

    public void setEncryptCustId(String encryptCustId) { this.encryptCustId = encryptCustId; }

    public void setMessage(String message) { this.message = message; }
}
