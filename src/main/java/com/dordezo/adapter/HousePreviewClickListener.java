/*
 * When clicked, opens the StepHousePicture screen for a result with request code 1001 and a
 * slide-left transition; the adapter's context must be an Activity, or the casts fail.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.ui.rental.house.StepHousePicture;

final class HousePreviewClickListener implements View.OnClickListener {
	final NewHousePreviewAdapter adapter;

	HousePreviewClickListener(NewHousePreviewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, StepHousePicture.class);
		((Activity) adapter.context).startActivityForResult(intent, 1001);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

}
