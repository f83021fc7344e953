/*
 * Picking a search result stores its id and a display name in the cached community, then returns
 * RESULT_OK and closes the screen.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.main.R;

final class HouseItemClickListener implements AdapterView.OnItemClickListener
{
	final StepSelectHouse activity;

	HouseItemClickListener(StepSelectHouse addressSelectActivity)
	{
		this.activity = addressSelectActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		activity.app.cacheModel.community.houseId = activity.results.get(paramInt).id;
		// The name joins the item's value and flag with a comma; for example, value A and flag B
		// give "A,B".
		activity.app.cacheModel.community.name = new StringBuilder(String.valueOf(activity.results.get(paramInt).value)).append(",").append(activity.results.get(paramInt).flag).toString();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
