/*
 * Handles the reply to the version screen's upgrade check. The loading dialog is shown on start
 * and dismissed on every outcome, and both failure overloads only add a toast. A reply with code 0
 * copies the version details and download url into the activity. It then either shows a
 * non-cancelable update dialog whose buttons use DownloadConfirmListener and CancelUpdateListener,
 * or reports that the app is up to date.
 */
package com.dordezo.ohter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.utils.AppVersionHelper;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class UpgradeResponseHandler  extends JsonHttpResponseHandler {
	
	final VersionInformation activity;
	private final Dialog dialog;
	UpgradeResponseHandler(VersionInformation activity,Dialog dialog) {
		this.activity =activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		dialog.show();
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		dialog.dismiss();
		Toast.makeText(activity, "服务器未知错误",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode,
			Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		
		try {
			dialog.dismiss();
			
			/* 服务器返回输出 */
			if (response.getInt("code") == 0) {
				// Only code 0 reaches here. Any other code ends with just the dismissed dialog.
				activity.changeLog = response.getString("changeLog");
				activity.status = response.getString("status");
				activity.version = response.getString("version");
				activity.versionCode = response.getInt("versionCode");
				activity.apkUrl = response.getString("url");
				
				AppVersionHelper.getVersionName(
						activity.getApplicationContext());
				// Any status other than "2" offers the update, while "2" shows the up-to-date
				// toast.
				if (!activity.status.equals("2")) {
					String message = "发现新版本:" + activity. version + "\n更新内容：\n"
							+ activity.changeLog;

					Dialog updateDialog = new AlertDialog.Builder(
							activity)
							.setTitle("软件更新")
							.setMessage(message)
							.setPositiveButton("更新",
									new DownloadConfirmListener(activity))
							.setNegativeButton("暂不更新",
									new CancelUpdateListener(activity))
							.create();
					// The dialog is not cancelable, so it closes only through one of its two
					// buttons.
					updateDialog.setCancelable(false);
					updateDialog.show();
					
				}else {
					Toast.makeText(activity, "已是最新版本",
							Toast.LENGTH_LONG).show();
					
				}
			}
		} catch (Exception e) {
			// A missing key or wrong type in the reply lands here. The version fields are reset
			// and updateCheckFailed is set on the activity.
			activity. changeLog = "";
			activity. versionCode = 0;
			activity. updateCheckFailed = true;
			Toast.makeText(activity, "服务器未知错误",
					Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		dialog.dismiss();
		Toast.makeText(activity, "网络不给力啊",
				Toast.LENGTH_LONG).show();
	}
}
