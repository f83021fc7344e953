/*
 * Finishes the picture step: it drops every unselected item from the shared list and returns
 * RESULT_OK with a push-right exit.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;

final class HousePictureFinishListener implements View.OnClickListener {
	final StepHousePicture picture;

	HousePictureFinishListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < picture.app.houseList.size(); i++) {
			if (picture.app.houseList.get(i).selected == false) {
				picture.app.houseList.remove(i);
				// Stepping the index back after a removal keeps the loop from skipping the item
				// that shifts into the freed slot.
				i--;
			}
		}
		picture.setResult(Activity.RESULT_OK);
		picture.finish();
		picture.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
