/*
 * Holds global X and Y offsets in static fields that any caller can change. reset puts both back
 * to zero.
 */
package com.sellavia.top1.cache;

/**
 * 坐标信息
 * Coordinates.java
 */
public final class Coordinates {

	public static int offsetX = 0;
	public static int offsetY = 0;
	
	public static void reset(){
		offsetX = 0;
		offsetY = 0;
	}
	
	public static void setOffset(int offsetX, int offsetY){
		Coordinates.offsetX = offsetX;
		Coordinates.offsetY = offsetY;
	}
}
