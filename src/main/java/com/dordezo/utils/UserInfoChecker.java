/*
 * Reports whether the application holds both a non-empty token and a non-empty uid. If either one
 * is missing, the result is false.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dordezo.main.GlobalApplication;

public final class UserInfoChecker {

	public static boolean isUserInfoComplete(Activity activity) {
		GlobalApplication ga = (GlobalApplication) activity.getApplication();
		return !(TextUtils.isEmpty(ga.getToken()) || TextUtils
				.isEmpty(ga.getUid()));
	}
}
