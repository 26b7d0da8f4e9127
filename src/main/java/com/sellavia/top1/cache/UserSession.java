/*
 * Static fields hold the current user's id, nickname and login flag, which any class can change.
 * The phone number can only be read, through getPhone.
 */
package com.sellavia.top1.cache;

/**
 * 用户会话信息
 * UserSession.java
 */
public final class UserSession {
	/**
	 * 用户ID
	 */
	public static String userId = null;
	/**
	 * 用户昵称
	 */
	public static String nickname = "";
	
	/**
	 * 是否已经登录
	 */
	public static boolean loggedIn = false;
	
	/**
	 * 用户手机号码
	 */
	private static String phone ="12312312312";
	
	public static String getPhone() {
		return phone;
	}
}
