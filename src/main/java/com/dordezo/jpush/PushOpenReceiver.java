/*
 * Opens WebviewActivity when the user taps a JPush notification whose extra JSON carries a
 * non-empty pushKey. Any other broadcast, and any notification without that key, is ignored.
 */
package com.dordezo.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dordezo.main.WebviewActivity;

import org.json.JSONException;
import org.json.JSONObject;

// 用户点开推送通知后，打开推送的活动页面
public final class PushOpenReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			return;
		}
		String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
		String pushKey = "";
		try {
			// If the extra JSON cannot be parsed, the error is logged and pushKey stays empty, so
			// the check below returns.
			pushKey = TextUtils.isEmpty(extra) ? "" : new JSONObject(extra).optString("pushKey");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(pushKey)) {
			return;
		}
		Intent web = new Intent(context, WebviewActivity.class);
		web.putExtra("pushKey", pushKey);
		web.putExtra("type", "web");
		// NEW_TASK is required when starting an activity from a receiver's context. CLEAR_TOP
		// brings an existing WebviewActivity in the task to the front.
		web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(web);
	}
}
