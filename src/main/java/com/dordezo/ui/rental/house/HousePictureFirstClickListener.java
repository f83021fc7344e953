/*
 * Deletes the first picture in the shared list when clicked, doing nothing if the list is empty.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class HousePictureFirstClickListener implements View.OnClickListener {
	final StepHousePicture picture;

	HousePictureFirstClickListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onClick(View v) {
		if (picture.app.houseList.size() == 0) {
			return;
		}
		String label = picture.app.houseList.get(0).label;
		// Index 0 is passed with the label so the delete reply can remove the same entry.
		picture.deleteImage(label, 0);
	}
}
