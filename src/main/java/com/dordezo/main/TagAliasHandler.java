/*
 * Runs JPush alias and tag registration on the thread whose Looper created the handler: message
 * 1001 carries an alias String, 1002 a Set of tags, and each calls setAliasAndTags with the other
 * argument null. TagAliasResultCallback posts 1002 back here to retry.
 */
package com.dordezo.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

final class TagAliasHandler extends Handler {

	final MainFrameLayout layout;

	TagAliasHandler(MainFrameLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			Log.d(layout.logTag, "Set alias in handler.");
			JPushInterface.setAliasAndTags(layout.getApplicationContext(),
					(String) msg.obj, null, layout.tagCallback);
			break;

		case 1002:
			Log.d(layout.logTag, "Set tags in handler.");
			JPushInterface.setAliasAndTags(layout.getApplicationContext(), null,
					(Set<String>) msg.obj, layout.aliasCallback);
			break;

		default:
			Log.i(layout.logTag, "Unhandled msg - " + msg.what);
			break;
		}
	}

}
