/*
 * Opens HouseInformation when a search result's image is tapped, unless PayUtils.isRapidClick()
 * returns true. It reaches the row data through the pager adapter's adapter field, which is the
 * result list adapter. The tap is logged with StatisticsManager before the screen opens.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;
import com.dordezo.ui.search.house.SearchResultManage;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class SearchItemClickListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		if (!PayUtils.isRapidClick()) {
			StatisticsManager.getInstance(adapter.adapter.context);
			StatisticsManager.trackSearchDetail();
			Intent intent = new Intent(adapter.adapter.context,
					HouseInformation.class);

			// Classes are compared exactly, so a subclass of either screen, or any other context,
			// adds no fromTypeName extra.
			if (adapter.adapter.context.getClass().equals(MainFrameLayout.class)) {
				intent.putExtra("fromTypeName",
						MainFrameLayout.class.getSimpleName());
			} else if (adapter.adapter.context.getClass().equals(
					SearchResultManage.class)) {
				intent.putExtra("fromTypeName",
						SearchResultManage.class.getSimpleName());
			}

			// There are two indexes here: position is the tapped image page, while
			// adapter.position is the list row that supplies sellId, roomId and offerId.
			intent.putExtra("position", position);
			intent.putExtra("sellid", adapter.adapter.items.get(adapter.position).sellId);
			intent.putExtra("roomId",
					adapter.adapter.items.get(adapter.position).roomId);
			intent.putExtra("offerId",
					adapter.adapter.items.get(adapter.position).offerId);
			adapter.adapter.context.startActivity(intent);
			((Activity) adapter.adapter.context).overridePendingTransition(
					R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	final SearchItemImagePagerAdapter adapter;
	private final int position;

	SearchItemClickListener(SearchItemImagePagerAdapter searchitemimagepageradapter,
			int pPosition) {
		adapter = searchitemimagepageradapter;
		position = pPosition;
	}
}
