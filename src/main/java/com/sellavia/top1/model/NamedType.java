package com.sellavia.top1.model;

public final class NamedType {
	private String name;
	private int type;
	public final int getType() {
		return type;
	}
	public final void setType(int type) {
		this.type = type;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final String getName() {
		return name;
	}
	
}
