/*
 * Turns FLAG_TRANSLUCENT_STATUS on or off for an activity's window, and reads the status bar
 * height that StatusBarHelper uses to size its tint view. Every setter other than
 * setTranslucentStatus only forwards to it, whatever its name says.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a screen draw under a translucent status bar.
 */
public final class WindowUtils {

	private WindowUtils() {
	}

	public static void setTranslucentStatus(boolean on, Activity activity) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// ORing the bit in, or masking it out, changes only this flag and keeps the window's other
		// flags.
		if (on) {
			params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		} else {
			params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		}
		// Attributes edited on the window take effect only once they are handed back to it.
		window.setAttributes(params);
	}

	public static void applyWindowStyle(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void setup(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void setupWindow(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void initWindow(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void setWindowStyle(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	/**
	 * Despite the name, true makes the bar translucent and false makes it opaque; the bar is never
	 * shown or hidden here.
	 */
	public static void setStatusBarVisible(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void setStatusBarTransparent(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void setTranslucent(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void setTranslucentStatusBar(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	public static void configure(boolean on, Activity activity) {
		setTranslucentStatus(on, activity);
	}

	/** Height of the status bar in pixels, 0 when the system gives none. */
	public static int getStatusBarHeight(Activity activity) {
		// getIdentifier returns 0 when there is no such resource, and the next line turns that
		// into a height of 0.
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
