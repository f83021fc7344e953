/*
 * Handles the back button of the first registration step. It finishes the step with a slide-right
 * transition and, only when the step was opened with a non-empty fromLogin extra, first starts
 * Login with the typed phone and, for certain code values, the code and sellid extras.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;

final class RegisterStep1BackListener implements View.OnClickListener {

	final UserRegisterStep1 step;

	RegisterStep1BackListener(UserRegisterStep1 step2) {
		this.step = step2;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		if (step.telInput.getText().toString().length() == 11) {//如果输入了手机号,就带回去
			intent.putExtra("user_name", step.telInput.getText().toString());
		}
		// Only codes 2, 3, 4, 7, 8, 9 and 10 carry code and sellid onward, and the -1 default for
		// a missing code carries neither.
		if(step.getIntent().getIntExtra("code", -1) == 10 
				|| step.getIntent().getIntExtra("code", -1) == 8 
				|| step.getIntent().getIntExtra("code", -1) == 2 
				|| step.getIntent().getIntExtra("code", -1) == 9
				|| step.getIntent().getIntExtra("code", -1) == 7
				|| step.getIntent().getIntExtra("code", -1) == 3
				|| step.getIntent().getIntExtra("code", -1) == 4){
			if(!TextUtils.isEmpty(step.getIntent().getStringExtra("sellid"))){
				intent.putExtra("sellid", step.getIntent().getStringExtra("sellid"));
			}
			intent.putExtra("code", step.getIntent().getIntExtra("code", -1));
		}
		 // 代表登陆页调起来
		if(!TextUtils.isEmpty(step.getIntent().getStringExtra("fromLogin"))){
			intent.setClass(step, Login.class);
			step.startActivity(intent);
		}
		step.finish();
		step.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
