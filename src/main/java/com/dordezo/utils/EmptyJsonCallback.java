/*
 * JsonCallback that ignores its data and only holds the StatisticsManager given to it.
 */
package com.dordezo.utils;

import org.json.JSONObject;

final class EmptyJsonCallback implements JsonCallback {
	final StatisticsManager owner;
	
	EmptyJsonCallback(StatisticsManager manager) {
		owner = manager;
	}

	@Override
	public final void handle(JSONObject data) {
	}
}
