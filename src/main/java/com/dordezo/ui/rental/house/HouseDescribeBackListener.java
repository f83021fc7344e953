/*
 * Closes the description step on back, reporting RESULT_OK only when the application's cached
 * description is non-empty, so the caller can tell a description exists.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;

final class HouseDescribeBackListener implements View.OnClickListener {
	final StepHouseDescribe describe;

	HouseDescribeBackListener(StepHouseDescribe describe) {
		super();
		this.describe = describe;
	}

	@Override
	public final void onClick(View v) {
		String desc = ((GlobalApplication) describe.getApplication()).cacheModel.description;
		// A null or empty description leaves the result unset, so the caller receives the
		// activity's default cancel result.
		if (!TextUtils.isEmpty(desc))
			describe.setResult(Activity.RESULT_OK);
		describe.finish();
		describe.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
