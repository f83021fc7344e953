/*
 * Opens NewCreateSignContract from the rent house screen with a left-slide transition. MyRentHouse
 * is not finished, so it stays beneath the new screen.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.newcontract.NewCreateSignContract;

final class CreateContractListener implements View.OnClickListener
{
	final MyRentHouse house;

	CreateContractListener(MyRentHouse house)
	{
		this.house = house;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(house, NewCreateSignContract.class);
		house.startActivity(intent);
		house.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
