/*
 * On tap, opens StepHousePicture for a result with request code 1001, so the reply goes to the
 * hosting Activity's onActivityResult; adapter.context must be an Activity.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.ui.rental.house.StepHousePicture;

final class StepPictureClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, StepHousePicture.class);
		// sellId is sent only when it is non-empty; null or "" leaves the extra out.
		if (!TextUtils.isEmpty(adapter.sellId)) {
			intent.putExtra("sellId", adapter.sellId);
		}
		((Activity) adapter.context).startActivityForResult(intent, 1001);
		((Activity) adapter.context).overridePendingTransition(
				R.anim.push_left_in, R.anim.push_left_out);
	}

	final StepPicturePagerAdapter adapter;

	StepPictureClickListener(StepPicturePagerAdapter steppicturepageradapter) {
		adapter = steppicturepageradapter;
	}
}
