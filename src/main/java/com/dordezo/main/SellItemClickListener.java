/*
 * Opens HouseInformation for a tapped row of the home list, passing the row's sellId, roomId and
 * raw adapter position, after a rapid-click guard and a statistics event.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.ui.search.house.HouseInformation;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

/**
 * 房源列表点击事件
 */
final class SellItemClickListener implements AdapterView.OnItemClickListener {

	final HomeListFragment fragment;

	SellItemClickListener(HomeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Taps that PayUtils reports as rapid are dropped before any tracking or navigation.
		if (PayUtils.isRapidClick()) {
			return;
		}
		StatisticsManager.getInstance(fragment.getActivity());
		StatisticsManager.trackRecommendedDetail();
		Intent intent1 = new Intent(fragment.getActivity(), HouseInformation.class);
		intent1.putExtra("position", 0);

		// 列表下标为 position - 2
		if ((position - 2) >= 0) {
			intent1.putExtra("sellid", fragment.items.get(position - 2).sellId);
			// Overwrites the earlier 0 with the raw adapter position, e.g. 4, not the items index
			// 2.
			intent1.putExtra("position", position);

			intent1.putExtra("sellid", fragment.items.get(position - 2).sellId);
			intent1.putExtra("roomId", fragment.items.get(position - 2).roomId);

			fragment.startActivity(intent1);
			fragment.getActivity().overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
		}
	}

}
