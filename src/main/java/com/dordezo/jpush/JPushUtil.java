package com.dordezo.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers for the JPush tag and alias callbacks, which run off the main thread.
 */
public final class JPushUtil {

	private JPushUtil() {
	}

	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Shows a toast from any thread (the task prepares its own looper). */
	public static void showToast(String message, Context context) {
		new Thread(new ToastTask(context, message)).start();
	}

	public static void showMessage(String message, Context context) {
		showToast(message, context);
	}
}
