/*
 * Holds the outcome of a verification-code request: a nullable success flag that has only a
 * setter, and a message.
 */
package com.sellavia.top1.model;

public final class MobileVCodeResult {
	private Boolean success;
	private String message;

	public final String getMessage() {
		return message;
	}

	public final void setSuccess(Boolean success) {
		this.success = success;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

}
