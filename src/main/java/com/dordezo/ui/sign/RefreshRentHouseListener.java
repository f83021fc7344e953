/*
 * Click listener that reloads the rent contracts by calling loadRentContracts with true.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class RefreshRentHouseListener implements View.OnClickListener
{
	final MyRentHouse house;

	RefreshRentHouseListener(MyRentHouse house)
	{
		this.house = house;
	}

	public final void onClick(View v)
	{
		house.loadRentContracts(true);
	}
}
