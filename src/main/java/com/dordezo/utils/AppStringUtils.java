/*
 * Null-safe string checks; isBlank also treats text made only of whitespace as empty.
 */
package com.dordezo.utils;

public final class AppStringUtils {

	private AppStringUtils() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** Empty or only whitespace. */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
