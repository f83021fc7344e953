/*
 * Pins the polarity of ResponseChecker.isResponseError: code 0 must give true, and code 1 with an
 * emsg must give false.
 */
package com.dordezo.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class ResponseCheckerTest {

    @Test
    public void isResponseErrorIsTrueOnSuccessAndFalseOnCodeOne() throws Exception {
        // every caller reads true as success
        assertTrue(ResponseChecker.isResponseError(new JSONObject("{\"code\":0}")));
        assertFalse(ResponseChecker.isResponseError(new JSONObject("{\"code\":1,\"emsg\":\"x\"}")));
    }
}
