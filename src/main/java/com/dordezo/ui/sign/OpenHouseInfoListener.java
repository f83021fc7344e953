/*
 * Opens the public house information page for the lease's house, passing its sellid and roomId.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

final class OpenHouseInfoListener implements View.OnClickListener
{
	final LeaseDetail detail;

	OpenHouseInfoListener(LeaseDetail detail)
	{
		this.detail = detail;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(detail, HouseInformation.class);
		// When houseInfo is null or sellId is empty, the click does nothing, and the intent built
		// above is dropped.
		if ((detail.houseInfo != null) && (!TextUtils.isEmpty(detail.houseInfo.sellId)))
		{
			intent.putExtra("sellid", detail.houseInfo.sellId);
			intent.putExtra("roomId", detail.houseInfo.roomId);
			detail.startActivity(intent);
			detail.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
		return;
	}
}
