/*
 * Closes the rent house list screen, then applies the right-slide animation pair in place of the
 * default transition.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class CloseRentHouseListener implements View.OnClickListener
{
	final MyRentHouse house;

	CloseRentHouseListener(MyRentHouse house)
	{
		this.house = house;
	}

	public final void onClick(View v)
	{
		house.finish();
		house.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
