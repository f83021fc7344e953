/*
 * Click handler with no effect: it holds the picture step but does nothing when clicked.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class HousePictureEmptyClickListener implements View.OnClickListener {
	final StepHousePicture picture;

	HousePictureEmptyClickListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onClick(View v) {

	}
}
