/*
 * Reads the versionName of the installed package com.dordezo.main from the PackageManager, logging
 * the error and returning an empty string when that package is not found.
 */
package com.dordezo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public final class AppVersionHelper {

	public static String getVersionName(Context context) {
		String version = "";
		try {
			PackageInfo pak = context.getPackageManager().getPackageInfo(
					"com.dordezo.main", 0);
			version = pak.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("msg", e.getMessage());
		}
		return version;

	}
}
