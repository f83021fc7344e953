/*
 * Handles the rent contract list reply for MyRentHouse. It can show a loading state, refills the
 * contract list from a reply that passes isResponseError, and switches emptyLayout to its empty or
 * error state. Every outcome ends with onRefreshComplete, so the pull-to-refresh list leaves its
 * refreshing state.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.model.ContractInfo;
import com.dordezo.adapter.RentHouseAdapter;
import com.dordezo.utils.ResponseChecker;

import org.apache.http.Header;
import org.json.JSONObject;

final class RentHouseListResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler
{
	final MyRentHouse house;
	/**
	 * When this is false, neither the loading view nor progressDialog is touched.
	 */
	private final boolean showProgress;
	private final Dialog progressDialog;

	RentHouseListResponseHandler(MyRentHouse house, boolean showProgress, Dialog progressDialog)
	{
		this.house = house;
		this.showProgress = showProgress;
		this.progressDialog = progressDialog;
	}

	public final void onStart()
	{
		super.onStart();
		if (showProgress)
		{
			house.emptyLayout.showLoading();
		}
	}

	public final void onFailure(int error, Header[] arg1, String arg2, Throwable arg3)
	{
		super.onFailure(error, arg1, arg2, arg3);
		// The error state is shown on every failure, whether or not the load was visible.
		house.emptyLayout.showError();
		if (showProgress)
		{
			progressDialog.dismiss();
		}
		house.rentHouseList.onRefreshComplete();
		Toast.makeText(house, "服务器未知错误！", Toast.LENGTH_SHORT).show();
	}

	public final void onFailure(int code, Header[] arg1, Throwable arg2, JSONObject arg3)
	{
		house.emptyLayout.showError();
		if (showProgress)
		{
			progressDialog.dismiss();
		}
		house.rentHouseList.onRefreshComplete();
		Toast.makeText(house, "网络不太给力！", Toast.LENGTH_SHORT).show();
	}

	public final void onSuccess(int statusCode, Header[] headers, JSONObject o)
	{
		if (showProgress)
		{
			progressDialog.dismiss();
		}

		// When isResponseError returns false, nothing beyond the progress dialog and the refresh is
		// updated.
		if (ResponseChecker.isResponseError(o))
		{
			// Clearing and refilling the same list instance keeps the existing adapter in step, so
			// later replies only need notifyDataSetChanged.
			house.rentContracts.clear();
			house.rentContracts.addAll(ContractInfo.parseList(o));
			if (house.rentHouseAdapter == null)
			{
				house.rentHouseAdapter = new RentHouseAdapter(house, house.rentContracts);
				house.rentHouseList.setAdapter(house.rentHouseAdapter);
			} else
			{
				house.rentHouseAdapter.notifyDataSetChanged();
			}

			// An empty reply, with zero contracts, switches emptyLayout to its empty state after
			// the list is bound.
			if (house.rentContracts.size() == 0)
			{
				house.emptyLayout.showEmpty();
			}
		}
		house.rentHouseList.onRefreshComplete();
	}
}
