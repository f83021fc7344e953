/*
 * Handles a pick from the village search results. It stores the picked item's community id and its
 * name joined to its address. It shows that text in the search field and hides the result list.
 */
package com.dordezo.newcontract;

import android.view.View;
import android.widget.AdapterView;

// OnItemClickListener 选择小区Item后事件
final class VillageItemClickListener implements AdapterView.OnItemClickListener {

	final NewSelectVillage village;

	VillageItemClickListener(NewSelectVillage village) {
		this.village = village;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// The position indexes village.villages directly, so the list must match what the adapter
		// shows.
		village.selectedCode = village.villages.get(position).communityId;

		// For example, name "A" and address "B" give "A,B".
		village.selectedName = village.villages.get(position).name + ","
				+ village.villages.get(position).address;

		village.searchEdit.setText(village.selectedName);

		village.searchEdit.setCursorVisible(false);

		village.resultList.setVisibility(View.INVISIBLE);
		
	}
	
}
