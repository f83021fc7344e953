/*
 * Loads the landlord's rented-out house list into RentOutHouse, for both the refresh button and
 * the pull-to-refresh gesture. The refreshing flag decides only whether the empty layout shows its
 * loading state when the request starts. Success replaces the contents of houseList and updates
 * the list view. Each callback ends by calling onRefreshComplete.
 */
package com.dordezo.landlordaction;

import android.widget.Toast;

import com.dordezo.adapter.RentOutHouseAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.model.ContractInfo;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class HouseListResponseHandler extends JsonHttpResponseHandler
{
	final RentOutHouse activity;
	private final GlobalApplication application;
	/**
	 * True when the load comes from the refresh button and false when it comes from a pull, as
	 * passed by RefreshHouseClickListener and RentOutRefreshListener.
	 */
	private final boolean refreshing;

	HouseListResponseHandler(RentOutHouse rentOutHouse, boolean refreshing, GlobalApplication globalApplication)
	{
		super();
		this.activity = rentOutHouse;
		this.refreshing = refreshing;
		this.application = globalApplication;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		if (refreshing)
		{
			this.activity.emptyLayout.showLoading();
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
	{
		super.onFailure(statusCode, headers, responseString, throwable);
		this.activity.emptyLayout.showError();
		Toast.makeText(this.activity, "服务器未知错误！", Toast.LENGTH_LONG).show();
		this.activity.refreshListView.onRefreshComplete();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response)
	{
		// A status of 0 is treated as a network failure and gets the network toast; any other
		// status gets the server-error toast.
		if (statusCode == 0)
		{
			this.activity.emptyLayout.showError();
			Toast.makeText(
					this.activity, "网络不太给力！", Toast.LENGTH_LONG).show();
		}
		else
		{
			this.activity.emptyLayout.showError();
			Toast.makeText(this.activity, "服务器未知错误！", Toast.LENGTH_LONG).show();
		}
		this.activity.refreshListView.onRefreshComplete();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
	{
		// The list is cleared and refilled in place, so the houseList object handed to the adapter
		// on the first load stays the one the activity holds.
		this.activity.houseList.clear();

		this.activity.houseList.addAll(ContractInfo
				.parseList(response));

		if (this.activity.rentOutAdapter == null)
		{
			this.activity.rentOutAdapter = new RentOutHouseAdapter(
					this.activity, this.activity.houseList,
					this.application.getUid());
			this.activity.refreshListView.setAdapter(this.activity.rentOutAdapter);
		}
		else
		{
			this.activity.rentOutAdapter.notifyDataSetChanged();
		}

		// An empty reply leaves the list blank and switches the empty layout to its empty state.
		if (this.activity.houseList.size() == 0)
			this.activity.emptyLayout.showEmpty();

		this.activity.refreshListView.onRefreshComplete();
	}
}
