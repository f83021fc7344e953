/*
 * Asks whether the rent house screen may publish a new listing and shows or hides addButton to
 * match. The answer is kept in house.pendingRefresh.
 */
package com.dordezo.ui.sign;

import android.view.View;
import android.widget.Toast;

import org.apache.http.Header;
import org.json.JSONObject;

final class PublishStatusResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler
{
	final MyRentHouse house;

	PublishStatusResponseHandler(MyRentHouse house)
	{
		this.house = house;
	}

	public final void onStart()
	{
		super.onStart();
	}

	public final void onFailure(int stausCode, Header[] head, Throwable arg2, JSONObject o)
	{
		// Only status 0 produces the network toast. Any other failure status is passed over
		// without feedback.
		if (stausCode == 0)
		{
			Toast.makeText(house, "网络不给力啊", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 判断可上架状态
	 */
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		super.onSuccess(statusCode, headers, response);
		// Code 0 marks success; any other code shows the reply's emsg text as a toast.
		if (response.optInt("code") == 0)
		{
			// Boolean.parseBoolean gives true only for true in any letter case, so a missing or
			// other canPublish value hides the button.
			house.pendingRefresh = Boolean.parseBoolean(response.optString("canPublish"));
			if (house.pendingRefresh)
			{
				house.addButton.setVisibility(View.VISIBLE);
				house.addButton.setClickable(true);
			} else
			{
				// INVISIBLE keeps the button's layout space. Clickable is turned off as well as
				// visibility.
				house.addButton.setVisibility(View.INVISIBLE);
				house.addButton.setClickable(false);
			}
		} else
		{
			Toast.makeText(house, response.optString("emsg"), Toast.LENGTH_LONG).show();
		}
	}
}
