package com.dordezo.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * map http error code to error message
 */
public final class HttpErrorMessages {

    /**
     * get error message according to the http error code and return it to the user
     * 
     * @param errorCode
     *            http error code
     * @return error string
     */
    public static String getErrorMessage(int errorCode) {
        // The table is rebuilt on every call.
        Map<Integer, String> errorMessages = new HashMap<Integer, String>();
        errorMessages.put(400, "错误请求");
        errorMessages.put(401, "未授权");
        errorMessages.put(402, "网络异常...");
        errorMessages.put(403, "网络异常...");
        errorMessages.put(404, "找不到服务器");
        errorMessages.put(405, "不允许此方法 ");
        errorMessages.put(406, "不可接受 ");
        errorMessages.put(407, "需要代理身份验证");
        errorMessages.put(408, "请求超时");
        errorMessages.put(409, "冲突");
        errorMessages.put(410, "服务器");
        errorMessages.put(411, "网络异常...");
        errorMessages.put(412, "网络异常...");
        errorMessages.put(413, "网络异常...");
        errorMessages.put(414, "网络异常...");
        errorMessages.put(415, "网络异常...");
        errorMessages.put(416, "网络异常...");
        errorMessages.put(417, "网络异常...");
        errorMessages.put(500, "内部服务器错误");
        errorMessages.put(501, "网络异常...");
        errorMessages.put(502, "网络异常...");
        errorMessages.put(503, "网络异常...");
        errorMessages.put(504, "网络异常...");
        errorMessages.put(505, "网络异常...");

        // Codes with no entry or an empty entry fall back to the same string used for many mapped
        // codes. For example, 200 and 599 both return it. The result is never null or empty.
        return !TextUtils.isEmpty(errorMessages.get(errorCode)) ? errorMessages.get(errorCode) : "网络异常...";
    }
}
