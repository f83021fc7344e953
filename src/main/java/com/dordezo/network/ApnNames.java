package com.dordezo.network;

/**
 * APN names of the Chinese mobile carriers. CMWAP is compared with the upper-cased APN, the
 * others with the lower-cased one.
 */
public final class ApnNames {
	public static final String CMNET = "cmnet";
	public static final String CMWAP = "CMWAP";
	public static final String GNET = "3gnet";
	public static final String GWAP = "3gwap";
	public static final String UNIWAP = "uniwap";
	public static final String UNINET = "uninet";
	public static final String CTNET = "ctnet";
	public static final String CTWAP = "ctwap";

	private ApnNames() {
	}
}
