/*
 * Toggles the picture grid's delete mode from the edit button, swapping the button text and the
 * pendingUpload flag together.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class HousePictureEditToggleListener implements View.OnClickListener {
	final StepHousePicture picture;

	HousePictureEditToggleListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onClick(View v) {
		// Nothing changes while uploads are pending or the list is empty, so delete mode cannot
		// start then.
		if (picture.countUnuploaded() != 0) {
			return;
		}
		if (picture.app.houseList.size() == 0) {
			return;
		}
		if (!picture.pendingUpload) {
			picture.editView.setText("完成");
			picture.pendingUpload = true;
			picture.adapter.setDeleteMode(picture.pendingUpload);
		} else {
			picture.editView.setText("编辑");
			picture.pendingUpload = false;
			picture.adapter.setDeleteMode(picture.pendingUpload);
		}
	}
}
