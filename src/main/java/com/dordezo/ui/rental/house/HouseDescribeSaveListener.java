/*
 * Checks the description the user typed, stores it in the application's cache model and closes the
 * step with RESULT_OK. An empty text or one under 10 characters shows an alert dialog and keeps
 * the step open.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.widgets.MAlertDialog;

final class HouseDescribeSaveListener implements View.OnClickListener {
	final StepHouseDescribe describe;

	HouseDescribeSaveListener(StepHouseDescribe describe) {
		super();
		this.describe = describe;
	}

	@Override
	public final void onClick(View v) {
		if (TextUtils.isEmpty(describe.evaluateEdit.getText().toString())) {
			new MAlertDialog(describe).builder().setMsg("请填写房源信息").show();
			return;
		}
		GlobalApplication app = (GlobalApplication) describe.getApplication();
		// Length counts UTF-16 chars, so text of 9 characters is rejected and text of 10 passes.
		if (describe.evaluateEdit.getText().toString().length() < 10) {
			new MAlertDialog(describe).builder().setMsg("房屋描述不能少于10个字").show();
			return;
		}

		// Stored only after both checks pass, so the cache never holds a rejected text.
		app.cacheModel.description = describe.evaluateEdit.getText().toString();
		describe.setResult(Activity.RESULT_OK);
		describe.finish();
		describe.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
