/*
 * Opens SeekHouseImage when a page is tapped, passing the adapter's URL list and the tapped page
 * index. It uses startActivityForResult with request code 101, so the reply returns to the hosting
 * Activity, and turns off the transition with (0, 0).
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordezo.ui.search.house.SeekHouseImage;

final class ZoomImageClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, SeekHouseImage.class);
		intent.putExtra("list", adapter.imageUrls);
		intent.putExtra("position", position);
		((Activity) adapter.context).startActivityForResult(intent, 101);
		((Activity) adapter.context).overridePendingTransition(0, 0);
	}

	final ZoomImagePagerAdapter adapter;
	private final int position;

	ZoomImageClickListener(ZoomImagePagerAdapter houseimagepageradapter,
			int pPosition) {
		adapter = houseimagepageradapter;
		position = pPosition;
	}
}
