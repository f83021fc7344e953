/*
 * Runs after the password-reset request succeeds. It builds an Intent for the Login screen
 * carrying the phone number as user_name, and forwards the code and sellid extras only for certain
 * incoming code values. It then starts Login, shows a long toast, finishes the reset screen and
 * plays a slide-left transition.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.user.Login;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class ForgetStep3ResultHandler implements JsonCallback {
	final ForgetStep3SubmitListener submitListener;
	ForgetStep3ResultHandler(ForgetStep3SubmitListener submitListener) {
		this.submitListener = submitListener;
	}

	@Override
	public final void handle(JSONObject result) {
		Intent intent = new Intent();
		// The phone is read from the step's stored intent field, while the checks below read
		// getIntent().
		intent.putExtra("user_name", submitListener.step.intent.getStringExtra("phone"));
		// A missing code extra reads as -1, which matches none of 2, 3, 4, 7, 8, 9 or 10, so Login
		// then gets neither code nor sellid.
		if(submitListener.step.getIntent().getIntExtra("code", -1) == 10
				|| submitListener.step.getIntent().getIntExtra("code", -1) == 8 
				|| submitListener.step.getIntent().getIntExtra("code", -1) == 2 
				|| submitListener.step.getIntent().getIntExtra("code", -1) == 9
				|| submitListener.step.getIntent().getIntExtra("code", -1) == 7
				|| submitListener.step.getIntent().getIntExtra("code", -1) == 3
				|| submitListener.step.getIntent().getIntExtra("code", -1) == 4){
			
			if(!TextUtils.isEmpty(submitListener.step.getIntent().getStringExtra("sellid"))){
				intent.putExtra("sellid", submitListener.step.getIntent().getStringExtra("sellid"));
			}
			intent.putExtra("code", submitListener.step.getIntent().getIntExtra("code", -1));
		}
		intent.setClass(submitListener.step, Login.class);
		submitListener.step.startActivity(intent);
		Toast.makeText(submitListener.step, "修改成功，请重新登录", Toast.LENGTH_LONG).show();
		submitListener.step.finish();
		submitListener.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
