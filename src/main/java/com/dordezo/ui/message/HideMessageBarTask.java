/*
 * Posted by MessageBar.show with its container and the bar it added. run detaches only that bar
 * and leaves other children alone.
 */
package com.dordezo.ui.message;

import android.view.View;
import android.view.ViewGroup;

// 时间到后移除消息条
final class HideMessageBarTask implements Runnable {
	final ViewGroup container;
	private final View bar;

	HideMessageBarTask(ViewGroup container, View bar) {
		this.container = container;
		this.bar = bar;
	}

	@Override
	public final void run() {
		container.removeView(bar);
	}
}
