package com.dordezo.utils;

/**
 * Checks a mainland ID card number: 15 digits (old cards), or 17 digits and a check character
 * (0-9 or x) that matches the weighted sum of the digits (GB 11643).
 */
public final class IdCardValidator {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK_CODES = { '1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2' };

	private IdCardValidator() {
	}

	public static boolean isValid(String number) {
		if (number == null) {
			return false;
		}
		if (number.length() == 15) {
			return number.matches("\\d{15}") && isDate(number.substring(8, 10), number.substring(10, 12));
		}
		if (number.length() != 18 || !number.matches("\\d{17}[\\dxX]")
				|| !isDate(number.substring(10, 12), number.substring(12, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (number.charAt(i) - '0') * WEIGHTS[i];
		}
		return Character.toLowerCase(number.charAt(17)) == CHECK_CODES[sum % 11];
	}

	private static boolean isDate(String month, String day) {
		int m = Integer.parseInt(month);
		int d = Integer.parseInt(day);
		return m >= 1 && m <= 12 && d >= 1 && d <= 31;
	}
}
