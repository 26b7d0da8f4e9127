/*
 * Holds a selection of city ID, area ID, address, time string, product ID and stay hours through
 * plain accessors. The int fields read as 0 until set, while stayHours is a Double that stays null
 * until set. Code that unboxes or formats it has to handle null first.
 */
package com.sellavia.top1.model;

public final class PickupSelection {
	private int cityId;
	private int areaId;
	private String address;
	private String time;
	private int productId;
	private Double stayHours;
	

	public final int getCityId() {
		return cityId;
	}




	public final void setCityId(int cityId) {
		this.cityId = cityId;
	}




	public final int getAreaId() {
		return areaId;
	}




	public final void setAreaId(int areaId) {
		this.areaId = areaId;
	}




	public final int getProductId() {
		return productId;
	}




	public final void setProductId(int productId) {
		this.productId = productId;
	}




	public final String getAddress() {
		return address;
	}




	public final void setAddress(String address) {
		this.address = address;
	}
	
	public final void setTime(String time) {
		this.time = time;
	}
	
	public final String getTime() {
		return time;
	}




	public final Double getStayHours() {
		return stayHours;
	}




	public final void setStayHours(Double stayHours) {
		this.stayHours = stayHours;
	}
	
	

}
