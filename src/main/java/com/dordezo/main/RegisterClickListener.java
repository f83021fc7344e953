/*
 * Opens the first registration step, UserRegisterStep1, with extra code 1 and the left-push
 * animation, without the login check the gated listeners make.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.fragment.UserRegisterStep1;

final class RegisterClickListener implements View.OnClickListener {

	final MainFrameLayout layout;

	RegisterClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		Intent intent1 = new Intent(layout, UserRegisterStep1.class);
		intent1.putExtra("code", 1);
		layout.startActivity(intent1);
		layout.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
	}

}
