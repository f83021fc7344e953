/*
 * Fills the move-in confirmation screen from a JSON contract reply. It parses the reply into
 * activity.contractDetail, shows the owner's mobile when one is present, and rebinds the
 * rent-detail list to the current payment plan's items.
 */
package com.dordezo.ui.sign;

import android.text.TextUtils;

import org.json.JSONObject;

import com.dordezo.adapter.ContractDetailAdapter2;
import com.dordezo.model.ContractDetail;
import com.dordezo.model.PayPlanItem;
import com.dordezo.utils.JsonCallback;

final class AgreeToLiveDataCallback implements JsonCallback
{
	final AgreeToLive activity;

	AgreeToLiveDataCallback(AgreeToLive activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handle(JSONObject o)
	{
		activity.contractDetail = ContractDetail.parse(o);
		// 业主联系方式
		if (!TextUtils.isEmpty(activity.contractDetail.ownerMobile))
		{
			activity.ownerPhone.setText(activity.contractDetail.ownerMobile);
		}

		// This is read after contractDetail is replaced, and its payItems are used below, so a
		// null plan here would throw.
		PayPlanItem currPlanItem = activity.getCurrentPayment();
		// Both branches build a fresh adapter. Only the first reply, when no adapter exists yet,
		// also scrolls the page back to the top.
		if (activity.rentDetailAdapter == null)
		{
			activity.rentDetailAdapter = new ContractDetailAdapter2(activity, activity, activity.contractDetail, currPlanItem.payItems);
			activity.rentDetailsList.setAdapter(activity.rentDetailAdapter);
			activity.mainScroll.smoothScrollTo(0, 0);
		} else
		{
			activity.rentDetailAdapter = new ContractDetailAdapter2(activity, activity, activity.contractDetail, currPlanItem.payItems);
			activity.rentDetailsList.setAdapter(activity.rentDetailAdapter);
		}
	}
}
