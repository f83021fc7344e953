/*
 * Opens the image browser at the first picture, passing the sell id when present, unless uploads
 * are pending or the list is empty.
 */
package com.dordezo.ui.rental.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

final class HousePictureBrowseFirstListener implements View.OnClickListener {
	final StepHousePicture picture;

	HousePictureBrowseFirstListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onClick(View v) {
		// Browsing is blocked while any picture is unuploaded, matching the other picture
		// listeners.
		if (picture.countUnuploaded() != 0) {
			return;
		}
		if (picture.app.houseList.size() == 0) {
			return;
		}
		Intent intent = new Intent(picture, HouseImageBrowse.class);
		intent.putExtra("ID", 0);
		if (!TextUtils.isEmpty(picture.sellId))
			intent.putExtra("sellId", picture.sellId);
		// Request code 1 is also used by the item-click listener, so both return to the same
		// result handling.
		picture.startActivityForResult(intent, 1);
	}
}
