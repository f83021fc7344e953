/*
 * Uploads a certificate photo for the side named by paperSide, then shows the stored image and
 * marks that side as uploaded. With no filePath the in-memory photoBitmap is streamed; otherwise
 * the file at filePath is sent. A progress dialog is shown in onPreExecute and dismissed in
 * onPostExecute, on success and on failure alike. The returned path goes into the static
 * defaultImagePath.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.network.NetworkChecker;
import com.dordezo.utils.HttpUploader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class CertPhotoUploadTask extends AsyncTask<Object, Integer, Object> {
	/**
	 * When null, the bitmap branch is used; when non-null, it names a file on disk to send
	 * instead.
	 */
	private final String filePath;
	final UserInfomationData data;

	/**
	 * The dialog is only stored here; onPreExecute is what shows it.
	 */
	CertPhotoUploadTask(UserInfomationData data, Dialog dialog, String filePath) {
		this.data = data;
		this.dialog = dialog;
		this.filePath = filePath;
	}

	private final Dialog dialog;

	private String uploadCertPhoto() {
		try {
			if (NetworkChecker.isNetworkAvailable(data)) {
				// 添加json参数
				StringBuilder jsonBuilder = new StringBuilder();
				jsonBuilder.append("{").append("\"token\":\"").append(data.app.getToken())
						.append("\",").append("\"uid\":\"").append(data.app.getUid())
						.append("\"}");
				String json = jsonBuilder.toString();

				// Stays null when paperSide is neither front nor back, so no request is sent and
				// onPostExecute takes the failure path.
				String uploadStream = null;
				// 上传图片
				if (filePath == null) {
					if (data.paperSide.equals("front")) {
						InputStream is = UserInfomationData.bitmapToInputStream(data.photoBitmap);
						uploadStream = HttpUploader.uploadStream(
								"https://api.app.example/user/saveCertPic", json, is);
					} else if (data.paperSide.equals("back")) {
						InputStream is = UserInfomationData.bitmapToInputStream(data.photoBitmap);
						uploadStream = HttpUploader.uploadStream(
								"https://api.app.example/user/saveCertBackPic", json, is);
					}
				} else {
					// Front and back go to different endpoints; the file is placed in the map
					// under the key "aa".
					File file = new File(filePath);
					Map<String, File> fs = new HashMap<String, File>();
					fs.put("aa", file);

					if (data.paperSide.equals("front")) {
						uploadStream = HttpUploader.uploadFiles(
								"https://api.app.example/user/saveCertPic", json, fs);
					} else if (data.paperSide.equals("back")) {
						uploadStream = HttpUploader.uploadFiles(
								"https://api.app.example/user/saveCertBackPic", json, fs);
					}

				}
				return uploadStream;
			} else {
				// This runs on the worker thread, so the toast is posted to the UI thread.
				data.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(data, "网络访问异常", Toast.LENGTH_LONG).show();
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
		return uploadCertPhoto();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String json = (String) result;
		super.onPostExecute(json);
		// The dialog is dismissed before returning so that it does not stay up after a failure.
		if (TextUtils.isEmpty(json)) {
			dialog.dismiss();
			return;
		}
		JSONObject jsonObject;
		try {
			dialog.dismiss();
			// The success toast appears as soon as a non-empty reply arrives, before the reply is
			// parsed.
			Toast.makeText(data, "证件照片上传成功！", Toast.LENGTH_LONG).show();
			jsonObject = new JSONObject(json);
			// Backslashes are removed from "url", and a missing key gives an empty string. The
			// relative path is appended to the ids base URL below.
			UserInfomationData.defaultImagePath = jsonObject.optString("url").replace("\\", "");
			
			if (data.paperSide.equals("front")) {
				data.imageLoader.displayImage("http://api.app.example/ids/"
						+ UserInfomationData.defaultImagePath, data.frontPaperImage, data.displayOptions);
				// frontUploaded and backUploaded are also set by ProfileLoadCallback when the
				// profile already has images.
				data.frontUploaded = true;
			} else if (data.paperSide.equals("back")) {
				data.imageLoader.displayImage("http://api.app.example/ids/"
						+ UserInfomationData.defaultImagePath, data.backPaperImage, data.displayOptions);
				data.backUploaded = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void onPreExecute() {
		dialog.show();
	}
}
