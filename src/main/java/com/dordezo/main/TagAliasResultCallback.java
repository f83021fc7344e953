/*
 * Receives JPush's result for an alias or tag registration, logs it and shows the text through
 * JPushUtil.showMessage. For code 6002 it schedules message 1002 with the returned tags on
 * layout.aliasHandler after 60 seconds when JPushUtil reports a connection, so the tag request
 * runs again; with no connection nothing is rescheduled.
 */
package com.dordezo.main;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import com.dordezo.jpush.JPushUtil;

import java.util.Set;

final class TagAliasResultCallback implements TagAliasCallback {

	final MainFrameLayout layout;

	TagAliasResultCallback(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
		case 0:
			logs = "Set tag and alias success";
			Log.i(layout.logTag, logs);
			break;

		case 6002:
			logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
			Log.i(layout.logTag, logs);
			if (JPushUtil.isConnected(layout.getApplicationContext())) {
				// 1000 * 60 ms is the 60 s named in the log text.
				layout.aliasHandler.sendMessageDelayed(layout.aliasHandler.obtainMessage(
						1002, tags),
						1000 * 60);
			} else {
				Log.i(layout.logTag, "No network");
			}
			break;

		default:
			logs = "Failed with errorCode = " + code;
			Log.e(layout.logTag, logs);
		}

		// Runs for every code, so the message shows for success, timeout and other failures alike.
		JPushUtil.showMessage(logs, layout.getApplicationContext());

	}

}
