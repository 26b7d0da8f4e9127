/*
 * Holds a single-object reply as a status, an error text and a name, with the payload kept as an
 * org.json JSONObject. The error text has a setter but no getter.
 */
package com.sellavia.top1.model;

import org.json.JSONObject;

/**
 * 有关对象的通用解析对象
 */
public final class ObjectPayload {
	private int status;
	private String error;
	private String name;
	private JSONObject data;

	public final String getName() {
		return name;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setData(JSONObject data) {
		this.data = data;
	}

	public final JSONObject getData() {
		return data;
	}

	public final void setError(String error) {
		this.error = error;
	}

	public final int getStatus() {
		return status;
	}
}
