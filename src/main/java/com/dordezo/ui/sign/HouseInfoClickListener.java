/*
 * Opens HouseInformation for the house held by AgreeToLive, passing its sellId under the key
 * "sellid" and sliding in from the left.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

final class HouseInfoClickListener implements View.OnClickListener {

	final AgreeToLive host;

	HouseInfoClickListener(AgreeToLive host) {
		this.host = host;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(host, HouseInformation.class);
		intent.putExtra("sellid", host.houseInfo.sellId);
		host.startActivity(intent);
		host.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
	}

}
