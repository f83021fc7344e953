/*
 * Positive-button handler of the already-registered dialog. It opens Login prefilled with the
 * typed phone as user_name and forwards code and sellid when the code extra is one of 2, 3, 4, 7,
 * 8, 9 or 10. It then finishes the first registration step with a slide-left transition.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;

final class RegisterStep1LoginListener implements View.OnClickListener {

	private final RegisterStep1CodeResponseHandler handler;

	RegisterStep1LoginListener(RegisterStep1CodeResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		// The step is reached through the response handler and its code listener, since this
		// listener holds only the handler.
		Intent intent = new Intent(handler.listener.step, Login.class);
		intent.putExtra("user_name", handler.listener.step.telInput.getText().toString());
		if(handler.listener.step.getIntent().getIntExtra("code", -1) == 10 
				|| handler.listener.step.getIntent().getIntExtra("code", -1) == 8 
				|| handler.listener.step.getIntent().getIntExtra("code", -1) == 2 
				|| handler.listener.step.getIntent().getIntExtra("code", -1) == 9
				|| handler.listener.step.getIntent().getIntExtra("code", -1) == 7
				|| handler.listener.step.getIntent().getIntExtra("code", -1) == 3
				|| handler.listener.step.getIntent().getIntExtra("code", -1) == 4){
			// An empty or missing sellid is skipped, but code is still forwarded.
			if(!TextUtils.isEmpty(handler.listener.step.getIntent().getStringExtra("sellid"))){
				intent.putExtra("sellid", handler.listener.step.getIntent().getStringExtra("sellid"));
			}
			intent.putExtra("code", handler.listener.step.getIntent().getIntExtra("code", -1));
		}
		handler.listener.step.startActivity(intent);
		handler.listener.step.finish();
		handler.listener.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
