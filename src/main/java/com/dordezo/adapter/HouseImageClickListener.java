/*
 * Opens SeekHouseImage when a page is tapped, passing the pager adapter's whole URL list and the
 * tapped page index so the viewer can start at that image, with the transition animation turned
 * off by (0, 0).
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordezo.ui.search.house.SeekHouseImage;

final class HouseImageClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, SeekHouseImage.class);
		intent.putExtra("list", adapter.imageUrls);
		intent.putExtra("position", position);
		// adapter.context must be an Activity, or the cast on the next line throws.
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(0, 0);
	}

	final HouseImagePagerAdapter adapter;
	private final int position;

	HouseImageClickListener(HouseImagePagerAdapter houseimagepageradapter,
			int pPosition) {
		adapter = houseimagepageradapter;
		position = pPosition;
	}
}
