// Plain stand-in for the Baidu Mobstat analytics class the app calls (onCreate, onPause,
// onResume): it records nothing.
package com.baidu.mobstat;

import android.content.Context;

/**
 * Each method ignores its context and returns at once.
 */
public class d {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void c(Context context) {
	}
}
