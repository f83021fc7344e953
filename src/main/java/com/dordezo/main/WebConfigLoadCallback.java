/*
 * Applies a JSON share config to the web activity. Title, description and icon are read with
 * fallbacks for empty values, url is stored as given, and the web view then loads that url, or a
 * fixed fallback page when it is empty.
 */
package com.dordezo.main;

import android.text.TextUtils;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

//加载web配置回调接口实现
final class WebConfigLoadCallback implements JsonCallback {
	//主容器实例
    final WebviewActivity activity;

    WebConfigLoadCallback(final WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(final JSONObject json) {
        // A missing or empty title leaves activity.title empty and only the view shows fallback
        // text. Description and icon, by contrast, are overwritten with their fallbacks.
        activity.title = json.optString("title");
        if (!TextUtils.isEmpty(activity.title)) {
            activity.titleView.setText(activity.title);
        } else {
            activity.titleView.setText("Hi租房");
        }

        activity.description = json.optString("des");
        if (TextUtils.isEmpty(activity.description)) {
            activity.description = "Hi租房";
        }

        activity.icon = json.optString("icon");
        if (TextUtils.isEmpty(activity.icon)) {
            activity.icon = "http://rental.example/images/icon-share.png";
        }

        activity.url = json.optString("url");

        if (TextUtils.isEmpty(activity.url)) {
            activity.webView.loadUrl("http://m.rental.example/index");
        } else {
            activity.webView.loadUrl(activity.url);
        }

    }
}
