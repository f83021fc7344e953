/*
 * Click listener that keeps a reference to the village screen and does nothing when clicked.
 */
package com.dordezo.newcontract;

import android.view.View;

final class VillageEmptyClickListener implements View.OnClickListener {

	final NewSelectVillage village;

	VillageEmptyClickListener(NewSelectVillage village) {
		this.village = village;
	}

	@Override
	public final void onClick(View v) {
		
	}
	
}
