package com.dordezo.utils;

import org.json.JSONObject;

/**
 * used to check whether there is an error code returned by the server
 */
public final class ResponseChecker {

    /**
     * returned code is assumed to be 1 for success
     * 
     * @param returnedJson
     *            http response data
     * @return whether there is an error code returned
     */
    public static boolean isResponseError(JSONObject returnedJson) {
        // optInt yields 0 when "code" is missing or not numeric, so such a response counts as an
        // error. Only code 1 counts as success. The argument must not be null.
        return returnedJson.optInt("code") != 1;
    }
}
