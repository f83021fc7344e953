/*
 * Runs after the code check succeeds. It opens UserRegisterStep3 with the phone and the typed code
 * as mCode, forwards code and sellid for the listed code values, and finishes the second step with
 * a slide-left transition.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class RegisterStep2VerifyResultHandler implements JsonCallback {

	private final RegisterStep2NextListener listener;

	RegisterStep2VerifyResultHandler(RegisterStep2NextListener listener) {
		this.listener = listener;
	}

	@Override
	public final void handle(JSONObject result) {
		Intent intent = new Intent();
		intent.putExtra("phone", listener.step.intent.getStringExtra("phone"));
		// The typed code is passed on under the key mCode, and the result JSON itself is not read.
		intent.putExtra("mCode", listener.step.codeInput.getText().toString());
		// Codes 2, 3, 4, 7, 8, 9 and 10 pass code onward, plus sellid when it is non-empty.
		if(listener.step.getIntent().getIntExtra("code", -1) == 10 
				|| listener.step.getIntent().getIntExtra("code", -1) == 8 
				|| listener.step.getIntent().getIntExtra("code", -1) == 2 
				|| listener.step.getIntent().getIntExtra("code", -1) == 9
				|| listener.step.getIntent().getIntExtra("code", -1) == 7
				|| listener.step.getIntent().getIntExtra("code",-1) == 3 
				|| listener.step.getIntent().getIntExtra("code", -1) == 4){
			if(!TextUtils.isEmpty(listener.step.getIntent().getStringExtra("sellid"))){
				intent.putExtra("sellid", listener.step.getIntent().getStringExtra("sellid"));
			}
			intent.putExtra("code", listener.step.getIntent().getIntExtra("code", -1));
		}
		intent.setClass(listener.step, UserRegisterStep3.class);
		listener.step.startActivity(intent);
		listener.step.finish();
		listener.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
