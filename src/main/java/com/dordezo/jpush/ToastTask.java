/*
 * Shows a short toast with the stored context and message; run may be called from any thread,
 * because it posts the toast onto a handler bound to the main looper.
 */
package com.dordezo.jpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

final class ToastTask implements Runnable {
	private final String message;
	private final Context context;

	ToastTask(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public final void run() {
		// 在主线程的looper上显示
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
