/*
 * Once the save request's JSON reply is handled, finishes the profile screen and plays the
 * right-push exit animation. The reply body itself is ignored.
 */
package com.dordezo.user;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class SaveProfileWithCertCallback implements JsonCallback {
	final SaveProfileWithCertClickListener owner;

	SaveProfileWithCertCallback(SaveProfileWithCertClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void handle(JSONObject json) {
		owner.data.finish();
		owner.data.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
