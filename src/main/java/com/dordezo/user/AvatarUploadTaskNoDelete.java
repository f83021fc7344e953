/*
 * Does the same upload and result handling as AvatarUploadTask, but leaves every local file in
 * place. uploadAvatarNoDelete runs in doInBackground and returns the server's reply text. It
 * returns null when offline or when an IOException occurs. onPostExecute then parses the reply on
 * the UI thread to update app state, preferences and the photo view.
 */
package com.dordezo.user;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.network.NetworkChecker;
import com.dordezo.utils.HttpUploader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class AvatarUploadTaskNoDelete extends AsyncTask<Object, Object, Object> {
	final UserInfomation activity;

	AvatarUploadTaskNoDelete(UserInfomation activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Sends token and uid as a small JSON object together with the bitmap stream. Offline, it
	 * posts a toast and returns null.
	 */
	private String uploadAvatarNoDelete() {
		try {
			if (NetworkChecker.isNetworkAvailable(activity)) {
				// 添加json参数
				StringBuilder jsonBuilder = new StringBuilder();
				jsonBuilder.append("{").append("\"token\":\"").append(activity.app.getToken())
						.append("\",").append("\"uid\":\"").append(activity.app.getUid())
						.append("\"}");
				String json = jsonBuilder.toString();

				InputStream is = UserInfomation.bitmapToStream(activity.bitmap);
				// 上传图片
				String uploadStream = HttpUploader.uploadStream(
						"http://api.app.example/user/saveUserAvatar", json, is);
				return uploadStream;
			} else {
				// The toast must go through runOnUiThread because this runs on the worker thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "网络访问异常", Toast.LENGTH_SHORT).show();
					}
				});
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return uploadAvatarNoDelete();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String json = (String) result;
		super.onPostExecute(json);
		// A null or empty reply means the upload was skipped or failed, so nothing is updated.
		if(TextUtils.isEmpty(json)){
			return;
		}
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(json);
			// Backslashes are stripped from the "url" value, and a missing key gives an empty
			// string. The result goes into the static imageUrl shared with UserInfomation.
			UserInfomation.imageUrl = jsonObject.optString("url").replace("\\", "");
			activity.app.personPhoto = UserInfomation.imageUrl;
			Map<String, String> ps = new HashMap<String, String>();
			ps.put("personPhoto", UserInfomation.imageUrl);
			// The path is persisted under personPhoto and also kept in app.personPhoto, so the two
			// stay in step.
			activity.prefs_User.saveAll(ps);
			activity.imageLoader.displayImage("http://api.app.example/icons/"
					+ UserInfomation.imageUrl, activity.photo, activity.options);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
