package com.dordezo.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds the device-side id of a draft (house or contract) from the user name and the time.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/** MD5 of the text as 32 lower-case hex digits. */
	public static String hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encode(String text) {
		return hash(text);
	}

	public static String buildFilePath(String text) {
		return hash(text);
	}
}
