package com.dordezo.utils;

/**
 * Messages shown when a request fails.
 */
public final class MessageConstants {
	public static final String NETWORK_ERROR_MESSAGE = "网络异常，请检查网络连接";
	public static final String DEFAULT_ERROR_MESSAGE = "操作失败，请稍后重试";

	private MessageConstants() {
	}
}
