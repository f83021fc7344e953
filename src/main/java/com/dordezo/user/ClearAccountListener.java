/*
 * Logs the user out on this device. It empties the app's user cache and store, resets the identity
 * fields held in memory, removes the matching preference keys, confirms with a toast, and closes
 * the screen.
 */
package com.dordezo.user;

import android.view.View;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.SharedPreferencesUtil;

final class ClearAccountListener implements View.OnClickListener {
	final UserInfomation activity;

	ClearAccountListener(UserInfomation activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.app.userCache.clear();
		activity.app.userStore.clear();
		
		activity.app.userName = "";
		activity.app.clearUid();
		activity.app.clearToken();
		activity.app.userPwd = "";
		activity.app.personPhoto = "";
		activity.app.userProfile.name = "";
		
		// Clearing memory alone is not enough. These keys match the saved values, such as
		// personPhoto written by the avatar upload tasks, so they are removed too.
		SharedPreferencesUtil prefsUtil = new SharedPreferencesUtil(activity);
		prefsUtil.removeKey("userName");
		prefsUtil.removeKey("userPwd");
		prefsUtil.removeKey("uid");
		prefsUtil.removeKey("token");
		prefsUtil.removeKey("personPhoto");
		
		Toast.makeText(activity, "成功清除账户信息！", Toast.LENGTH_LONG).show();
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
