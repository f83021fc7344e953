package com.dordezo.utils;

import android.text.TextUtils;

/**
 * Password rules: a password is made of letters, digits and symbols (printable ASCII, no space);
 * its strength is the number of those kinds it mixes.
 */
public final class PasswordUtils {

	private PasswordUtils() {
	}

	private static boolean isSymbol(char c) {
		return c > ' ' && c <= '~' && !Character.isLetterOrDigit(c);
	}

	private static boolean isAsciiLetter(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	private static boolean isAsciiDigit(char c) {
		return c >= '0' && c <= '9';
	}

	/**
	 * Which kinds the text holds: bit 1 digits, bit 2 letters, bit 4 symbols; -1 when a character
	 * is none of them, 0 for empty text.
	 */
	private static int kinds(String s) {
		if (s == null) {
			return 0;
		}
		int kinds = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (isAsciiDigit(c)) {
				kinds |= 1;
			} else if (isAsciiLetter(c)) {
				kinds |= 2;
			} else if (isSymbol(c)) {
				kinds |= 4;
			} else {
				return -1;
			}
		}
		return kinds;
	}

	/** A run of characters each one above (or each one below) the one before, like 123456 or fedcba. */
	public static boolean isTooSimple(String s) {
		if (TextUtils.isEmpty(s) || s.length() < 2) {
			return false;
		}
		boolean up = true;
		boolean down = true;
		for (int i = 1; i < s.length(); i++) {
			int diff = s.charAt(i) - s.charAt(i - 1);
			up &= diff == 1;
			down &= diff == -1;
		}
		return up || down;
	}

	/**
	 * The text with each run of the same unit of the given length written once: (1, "aaab") gives
	 * "ab", (2, "ababab") gives "ab".
	 */
	public static String collapseRepeats(int unit, String s) {
		if (s == null || unit <= 0) {
			return s;
		}
		StringBuilder result = new StringBuilder();
		int i = 0;
		while (i < s.length()) {
			String part = s.substring(i, Math.min(i + unit, s.length()));
			result.append(part);
			i += part.length();
			while (s.startsWith(part, i) && part.length() == unit) {
				i += unit;
			}
		}
		return result.toString();
	}

	public static String repeatedPart(int unit, String s) {
		return collapseRepeats(unit, s);
	}

	/** Text holding a character that is not a letter, digit or symbol (space, Chinese, ...). */
	public static boolean containsIllegalChars(String s) {
		return kinds(s) == -1;
	}

	public static boolean isForbiddenChar(String s) {
		return containsIllegalChars(s);
	}

	public static boolean isOnlyDigits(String s) {
		return kinds(s) == 1;
	}

	public static boolean isOnlyLetters(String s) {
		return kinds(s) == 2;
	}

	public static boolean isOnlySymbols(String s) {
		return kinds(s) == 4;
	}

	public static boolean isAllDigits(String s) {
		return isOnlyDigits(s);
	}

	public static boolean isAllLetters(String s) {
		return isOnlyLetters(s);
	}

	public static boolean isAllSymbols(String s) {
		return isOnlySymbols(s);
	}

	public static boolean isDigitsAndLetters(String s) {
		return kinds(s) == (1 | 2);
	}

	public static boolean isDigitsAndSymbols(String s) {
		return kinds(s) == (1 | 4);
	}

	public static boolean isLettersAndSymbols(String s) {
		return kinds(s) == (2 | 4);
	}

	public static boolean isDigitsLettersAndSymbols(String s) {
		return kinds(s) == (1 | 2 | 4);
	}

	public static boolean hasAllCharTypes(String s) {
		return isDigitsLettersAndSymbols(s);
	}

	public static boolean isStrong(String s) {
		return isDigitsLettersAndSymbols(s);
	}
}
