/*
 * Holds a list reply as a numeric code, message and title, with the entries left as an unparsed
 * org.json JSONArray. Every field stays 0 or null until its setter is called.
 */
package com.sellavia.top1.model;

import org.json.JSONArray;

/**
 * 有关列表的通用解析对象
 */
public final class ListPayload {
	private int code;
	private String message;
	private String title;
	private JSONArray items;

	public final String getTitle() {
		return title;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setItems(JSONArray items) {
		this.items = items;
	}

	public final JSONArray getItems() {
		return items;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final String getMessage() {
		return message;
	}
	
	public final int getCode() {
		return code;
	}
}
