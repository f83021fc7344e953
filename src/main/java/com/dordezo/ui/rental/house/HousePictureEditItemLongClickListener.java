/*
 * Toggles delete mode on a long press of a grid item, switching the edit label between its two
 * texts.
 */
package com.dordezo.ui.rental.house;

import android.view.View;
import android.widget.AdapterView;

final class HousePictureEditItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final StepHousePicture picture;

	HousePictureEditItemLongClickListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (picture.countUnuploaded() != 0) {
			// Returning true consumes the long press even when it is ignored because uploads are
			// pending or the list is empty.
			return true;
		}
		if (picture.app.houseList.size() == 0) {
			return true;
		}

		// pendingUpload serves as the delete-mode flag; the adapter is told its new value so the
		// grid matches the label.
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
