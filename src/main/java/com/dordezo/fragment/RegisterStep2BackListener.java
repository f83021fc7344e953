/*
 * Back button of the second registration step. It reopens UserRegisterStep1 with the phone read
 * from the step's intent field and forwards code and sellid for the listed code values. It then
 * finishes this step with a slide-right transition.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class RegisterStep2BackListener implements View.OnClickListener {

	final UserRegisterStep2 step;

	RegisterStep2BackListener(UserRegisterStep2 step2) {
		step = step2;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(step, UserRegisterStep1.class);
		intent.putExtra("phone", step.intent.getStringExtra("phone"));
		
		// Any other code, including the -1 returned when the extra is missing, sends neither code
		// nor sellid back.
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
		
		step.startActivity(intent);
		step.finish();
		step.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
