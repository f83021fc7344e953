/*
 * Opens the house picture step from MainRentalHouse with startActivityForResult under
 * house.requestPicture. sellId is forwarded only when it is non-empty.
 */
package com.dordezo.ui.rental.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class StartPictureClickListener implements View.OnClickListener {

	final MainRentalHouse house;
	StartPictureClickListener(MainRentalHouse house) {		
		this.house = house;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(house, StepHousePicture.class);
		if (!TextUtils.isEmpty(house.sellId)) {
			intent.putExtra("sellId", house.sellId);
		}
        house.startActivityForResult(intent, house.requestPicture);
        house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
