package com.dordezo.utils;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Shows the user's own ID photo from the profile: the back side when the "type" extra is "back",
 * else the front.
 */
final class ProfileInfoHandler extends IdPhotoHandler {

	ProfileInfoHandler(ShowPaperImg activity) {
		super(activity);
	}

	@Override
	String imageUrl(JSONObject response) {
		String image = "back".equals(activity.intent.getStringExtra("type"))
				? response.optString("certBackImg") : response.optString("certImg");
		return TextUtils.isEmpty(image) ? null : "http://api.app.example/ids/" + image;
	}
}
