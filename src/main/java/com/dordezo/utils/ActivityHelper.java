package com.dordezo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens: each registers when created and is finished and removed here.
 */
public final class ActivityHelper {

	private static final List<Activity> activities = new ArrayList<Activity>();

	private ActivityHelper() {
	}

	public static void init() {
	}

	public static void onCreated(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/** Removes the activity from the stack and finishes it. */
	public static void onFinished(Activity activity) {
		activities.remove(activity);
		if (!activity.isFinishing() && !activity.isDestroyed()) {
			activity.finish();
		}
	}

	/** Finishes every screen on the stack, back to the main frame below them. */
	public static void backToHome() {
		List<Activity> open = new ArrayList<Activity>(activities);
		activities.clear();
		for (int i = open.size() - 1; i >= 0; i--) {
			if (!open.get(i).isFinishing()) {
				open.get(i).finish();
			}
		}
	}
}
