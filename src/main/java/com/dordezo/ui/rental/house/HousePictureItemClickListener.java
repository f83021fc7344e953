/*
 * Opens the image browser at the tapped grid position, passing the sell id when one is set; taps
 * are ignored while uploads are pending.
 */
package com.dordezo.ui.rental.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

final class HousePictureItemClickListener implements AdapterView.OnItemClickListener {
	final StepHousePicture picture;

	HousePictureItemClickListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (picture.countUnuploaded() != 0)
			return;
		Intent intent = new Intent(picture, HouseImageBrowse.class);
		// The grid position becomes the browser's starting index, so tapping the third cell opens
		// it at index 2.
		intent.putExtra("ID", position);
		if (!TextUtils.isEmpty(picture.sellId))
			intent.putExtra("sellId", picture.sellId);
		picture.startActivityForResult(intent, 1);
	}
}
