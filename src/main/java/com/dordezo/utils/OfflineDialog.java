/*
 * Shows a non-cancelable dialog holding the given message and closes it after 1.5 seconds. The
 * dialog is kept in a static field so DismissTask can reach it, and each call replaces that
 * reference.
 */
package com.dordezo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.main.R;

import java.util.Timer;
import java.util.TimerTask;

public final class OfflineDialog {
	/**
	 * 强制下线提示
	 */
	static Dialog offlineDialog;

	public static void showOfflineDialog(Context context, String dump,
			Display display) {
		offlineDialog = new Dialog(context, R.style.AlertDialogStyle);
		View offlineView = LayoutInflater.from(context).inflate(
				R.layout.offline_dialog, null);
		LinearLayout offline_ll = (LinearLayout) offlineView
				.findViewById(R.id.offline_ll);
		TextView offline_msg = (TextView) offlineView
				.findViewById(R.id.offline_msg);

		offline_msg.setText(dump);
		offlineDialog.setContentView(offlineView);
		offlineDialog.setCancelable(false);

		// Both sizes come from the display width only: a display 1080 pixels wide gives an 864 by
		// 216 pixel box.
		int dialogW = (int) (display.getWidth() * 0.8);
		int dialogH = (int) (display.getWidth() * 0.2);

		offline_ll.setLayoutParams(new FrameLayout.LayoutParams(dialogW,
				dialogH));
		offlineDialog.show();

		// 定时关闭对话框
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				try {
					new DismissTask().run();
				} finally {
					timer.cancel();
				}
			}
		}, 1500);
	}
}
