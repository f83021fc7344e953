package com.dordezo.ui.rental.house;

import android.view.View;

/**
 * Toggles delete mode on a long press of a view, swapping the edit label and the pendingUpload
 * flag and updating the adapter.
 */
final class HousePictureToggleLongClickListener implements View.OnLongClickListener {
	final StepHousePicture picture;

	HousePictureToggleLongClickListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final boolean onLongClick(View v) {
		if (picture.countUnuploaded() != 0) {
			// True is returned on every path, so the long press is consumed even when pending
			// uploads or an empty list block the toggle.
			return true;
		}
		if (picture.app.houseList.size() == 0) {
			return true;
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
		return true;
	}
}
