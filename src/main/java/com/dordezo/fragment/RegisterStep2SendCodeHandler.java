/*
 * When invoked, starts a 60,000 ms countdown with 1,000 ms ticks that keeps the resend button
 * locked until it ends.
 */
package com.dordezo.fragment;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class RegisterStep2SendCodeHandler implements JsonCallback {

	final UserRegisterStep2 step;

	RegisterStep2SendCodeHandler(UserRegisterStep2 step2) {
		this.step = step2;
	}

	@Override
	public final void handle(JSONObject result) {
		new RegisterStep2SendCodeTimer(this, 60000, 1000).start();
	}
}
