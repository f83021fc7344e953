/*
 * Shows a message as a short toast, creating a new Toast on each call.
 */
package com.dordezo.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

	private ToastUtil() {
	}

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
