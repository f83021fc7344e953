/*
 * Receives the JSONObject of a response that the JSON handlers pass on.
 */
package com.dordezo.utils;

import org.json.JSONObject;

public interface JsonCallback {
	void handle(JSONObject json);
}
