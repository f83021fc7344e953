/*
 * Prepends a save-time and lifetime prefix to text, tells whether that lifetime has passed, and
 * strips the prefix again. All checks work on the text's bytes, where the ASCII prefix keeps its
 * character positions.
 */
package com.dordezo.utils;

final class PrefixUtil {

	static int indexOfSpace(byte[] array, char symbol) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == ' ') {
				return i;
			}
		}
		return -1;
	}

	private static String makePrefix(int logLevel) {
		String time = System.currentTimeMillis() + "";
		// Padding to 13 digits puts the '-' at index 13, where hasPrefix looks for it.
		while (time.length() < 13) {
			time = "0" + time;
		}
		return time + "-" + logLevel + ' ';
	}

	static String addPrefix(int saveSeconds, String text) {
		return makePrefix(saveSeconds) + text;
	}

	// The prefix holds a 13-digit save time, '-', a lifetime in seconds and a space.
	static boolean isExpired(String text) {
		byte[] data = text.getBytes();
		String[] parts;
		// Example: "0000000005000-60 abc" gives the parts "0000000005000" and "60", and it expires
		// once the clock passes 5000 + 60 × 1000 = 65000 ms.
		if (hasPrefix(data)) {
			parts = new String[] { new String(copyRange(data, 0, 13)),
					new String(copyRange(data, 14, indexOfSpace(data, ' '))) };
		} else {
			parts = null;
		}
		if (parts != null && parts.length == 2) {
			String saveTimeText = parts[0];
			while (saveTimeText.startsWith("0")) {
				saveTimeText = saveTimeText.substring(1, saveTimeText.length());
			}
			long saveTime = Long.valueOf(saveTimeText);
			long saveSeconds = Long.valueOf(parts[1]);
			if (System.currentTimeMillis() > saveTime + saveSeconds * 1000L) {
				return true;
			}
		}
		return false;
	}

	private static boolean hasPrefix(byte[] array) {
		// Requires more than 15 bytes, a '-' at index 13 and the first space after index 14, so
		// the lifetime has at least one digit.
		return array != null && array.length > 15
				&& array[13] == '-' && indexOfSpace(array, ' ') > 14;
	}

	static byte[] copyRange(byte[] original, int from, int to) {
		int newLength = to - from;
		if (newLength < 0)
			throw new IllegalArgumentException(from + " > " + to);
		byte[] copy = new byte[newLength];
		// When to runs past the end, the copy is padded with zero bytes, and a from greater than
		// to throws.
		System.arraycopy(original, from, copy, 0,
				Math.min(original.length - from, newLength));
		return copy;
	}

	static String stripPrefix(String text) {
		return text != null && hasPrefix(text.getBytes())
				? text.substring(text.indexOf(' ') + 1, text.length()) : text;
	}

}
