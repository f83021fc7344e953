package com.dordezo.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.ui.search.house.HouseInformation;

/**
 * Opens the house detail screen for a tapped saved listing and passes its sell, room and offer
 * ids.
 */
final class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final SeekHouseCollect activity;
	
	CollectItemClickListener(SeekHouseCollect activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(activity, HouseInformation.class);
		// List positions run one ahead of marks. For example, position 1 reads marks.get(0).
		intent.putExtra("sellid", activity.marks.get(arg2 - 1).sellId);
		intent.putExtra("roomId", activity.marks.get(arg2 - 1).roomId);
		intent.putExtra("offerId", activity.marks.get(arg2 - 1).offerId);
		activity.startActivity(intent);
	}
}
