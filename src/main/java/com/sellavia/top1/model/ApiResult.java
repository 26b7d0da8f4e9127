/*
 * Holds a numeric result code and a message. code reads 0 and message reads null until their
 * setters run.
 */
package com.sellavia.top1.model;

public final class ApiResult {
	private String message;
	private int code;
	public final int getCode() {
		return code;
	}
	public final void setCode(int code) {
		this.code = code;
	}
	public final void setMessage(String message) {
		this.message = message;
	}
	public final String getMessage() {
		return message;
	}
	
}
