/*
 * makeText only stores its arguments. show builds a styled TextView, adds it to the bottom of the
 * container found by id, and posts HideMessageBarTask to remove it after DURATION. show has to run
 * on the UI thread after setContentView; otherwise findViewById returns null.
 */
package com.dordezo.ui.message;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

// 在指定容器底部短暂显示的消息条
public final class MessageBar {
	/**
	 * Delay in milliseconds before the bar is removed.
	 */
	static final long DURATION = 2000;

	private final Activity activity;
	private final String text;
	private final MessageStyle style;
	private final int containerId;

	private MessageBar(Activity activity, String text, MessageStyle style, int containerId) {
		this.activity = activity;
		this.text = text;
		this.style = style;
		this.containerId = containerId;
	}

	public static MessageBar makeText(Activity activity, String text, MessageStyle style, int containerId) {
		return new MessageBar(activity, text, style, containerId);
	}

	public final void show() {
		ViewGroup container = (ViewGroup) activity.findViewById(containerId);
		TextView bar = new TextView(activity);
		bar.setText(text);
		bar.setTextColor(style.textColor);
		bar.setBackgroundColor(style.backgroundColor);
		bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		bar.setGravity(Gravity.CENTER);
		// Converts 12dp to pixels; for example, a density of 3.0 gives 36 px on every side.
		int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
		bar.setPadding(padding, padding, padding, padding);
		// The BOTTOM gravity takes effect when the container is a FrameLayout. Each show adds a
		// new bar, so bars shown in quick succession overlap.
		container.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// The delay runs through the bar's own view queue, so removal happens on the UI thread.
		bar.postDelayed(new HideMessageBarTask(container, bar), DURATION);
	}
}
