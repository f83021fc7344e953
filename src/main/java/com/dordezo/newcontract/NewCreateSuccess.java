/*
 * Shows the success page after an offline contract is published. The back button and the finish
 * button each get their own CloseSuccessClickListener bound to this activity. The window style is
 * applied after the views are wired.
 */
package com.dordezo.newcontract;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 线下租约发布成功
 */
public class NewCreateSuccess extends Activity {
	private ImageView backButton;
	private TextView finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_create_success);
		backButton = (ImageView) findViewById(R.id.new_iv_success_back);
		finishButton = (TextView) findViewById(R.id.new_tv_success_finish);
		backButton.setOnClickListener(new CloseSuccessClickListener(this));
		finishButton.setOnClickListener(new CloseSuccessClickListener(this));
		WindowUtils.setWindowStyle(true, this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng counts session time only when every tracked activity pairs MobclickAgent.onPause
		// with onResume, as this one and onResume below do.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
