/*
 * Opens WelcomeActivity from the version screen with a characteristic extra and applies the
 * slide-in transition. It then finishes the version screen, so going back does not return to it.
 */
package com.dordezo.ohter;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.main.WelcomeActivity;

final class CharacteristicClickListener implements View.OnClickListener {
	final VersionInformation activity;
	CharacteristicClickListener(VersionInformation activity2) {
		this.activity = activity2;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity,WelcomeActivity.class);
		intent.putExtra("characteristic", "characteristic");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		activity.finish();
	}
}
