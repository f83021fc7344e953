/*
 * Opens the UserInfomation screen only when UserInfoChecker reports complete user info; otherwise
 * the click does nothing, with no redirect to Login as the other gated listeners make.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.UserInfomation;
import com.dordezo.utils.UserInfoChecker;

//用户信息
final class UserInfoClickListener implements View.OnClickListener {

	final MainFrameLayout layout;

	UserInfoClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		if(UserInfoChecker.isUserInfoComplete(layout)){
			Intent intent1 = new Intent(layout,UserInfomation.class);
			layout.startActivity(intent1);
			layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
		}
	}

}
