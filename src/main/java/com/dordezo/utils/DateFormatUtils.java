package com.dordezo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatUtils {

	private DateFormatUtils() {
	}

	/** Formats a time in milliseconds with the given pattern, e.g. "yyyy-MM-dd". */
	public static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}

	public static String formatDate(long millis, String pattern) {
		return format(millis, pattern);
	}
}
