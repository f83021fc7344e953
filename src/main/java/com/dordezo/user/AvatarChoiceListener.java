/*
 * Handles the avatar source dialog: choice 0 launches a gallery pick for any image type, choice 1
 * hands off to the activity's camera flow, and any other index does nothing.
 */
package com.dordezo.user;

import android.content.DialogInterface;
import android.content.Intent;

final class AvatarChoiceListener implements
		DialogInterface.OnClickListener {
	final UserInfomation activity;

	AvatarChoiceListener(UserInfomation activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogI, int which) {
		switch (which) {
		case 0:
			Intent intent = new Intent("android.intent.action.PICK");
			intent.setType("image/*");
			// The picked image comes back to the activity's onActivityResult under request code 2.
			activity.startActivityForResult(intent, 2);
			break;
		case 1: 
			activity.openCamera();
			break;
		default:
			break;
		}
	}
}
