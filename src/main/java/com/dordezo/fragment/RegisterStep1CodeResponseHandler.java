/*
 * Receives the reply to the code request made by RegisterStep1CodeListener. onStart shows a
 * non-cancelable loading dialog stored on the step, and each success or failure callback dismisses
 * it. A reply code of 0 moves to UserRegisterStep2 with the phone and, for certain code extras,
 * the code and sellid. Code 1 with ecode user.exist offers a login dialog, and any other code-1
 * reply shows the server's emsg.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class RegisterStep1CodeResponseHandler extends JsonHttpResponseHandler {
	final RegisterStep1CodeListener listener;

	RegisterStep1CodeResponseHandler(RegisterStep1CodeListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// The dialog is kept on the step so that the failure and success callbacks dismiss the
		// same instance.
		listener.step.loadingDialog = LoadingDialogFactory.showLoadingDialog(listener.step, "处理中...");
		listener.step.loadingDialog.show();
		listener.step.loadingDialog.setCancelable(false);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable arg2,
			JSONObject response) {
		listener.step.loadingDialog.dismiss();
		// Only status 0 gets the network toast, and other statuses just close the dialog.
		if (statusCode == 0) {
			Toast.makeText(listener.step, "网络不给力啊", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		listener.step.loadingDialog.dismiss();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		listener.step.loadingDialog.dismiss();
		// optInt returns 0 when code is absent, so a reply without a code field takes the success
		// path.
		if (response.optInt("code") == 0) {
			Intent intent = new Intent();
			intent.putExtra("phone", listener.step.telInput.getText().toString());
			if(listener.step.getIntent().getIntExtra("code", -1) == 10 
					|| listener.step.getIntent().getIntExtra("code", -1) == 8 
					|| listener.step.getIntent().getIntExtra("code", -1) == 2 
					|| listener.step.getIntent().getIntExtra("code", -1) == 9
					|| listener.step.getIntent().getIntExtra("code", -1) == 7
					|| listener.step.getIntent().getIntExtra("code", -1) == 3
					|| listener.step.getIntent().getIntExtra("code", -1) == 4){
				if(!TextUtils.isEmpty(listener.step.getIntent().getStringExtra("sellid"))){
					intent.putExtra("sellid", listener.step.getIntent().getStringExtra("sellid"));
				}
				intent.putExtra("code", listener.step.getIntent().getIntExtra("code", -1));
			}
			intent.setClass(listener.step, UserRegisterStep2.class);
			listener.step.startActivity(intent);
			listener.step.finish();
			listener.step.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		} else if (response.optInt("code") == 1) {
			if (response.optString("ecode").equals("user.exist")) {
				// Both buttons get listeners holding this handler, through which they reach the
				// step and its phone field.
				listener.step.dialog.builder().setPositiveButton("登录", new RegisterStep1LoginListener(this)).setNegativeButton("取消", new RegisterStep1CancelListener(this)).setMessage(
					"该手机号已经注册，\n请直接登录。").show();

			} else {
				Toast.makeText(listener.step, response.optString("emsg"), Toast.LENGTH_LONG).show();
			}
		}
	}
}
