/*
 * Runs after a successful move-in request, reaching the move-in screen through the owning
 * CheckinClickListener's holder. It shows a greeting toast and opens LeaseDetail with the same
 * houseInfo as the houseInfo extra.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class MoveInSuccessCallback implements JsonCallback
{
	final CheckinClickListener owner;

	MoveInSuccessCallback(CheckinClickListener holder)
	{
		this.owner = holder;
	}

	@Override
	public void handle(JSONObject o)
	{
		Toast.makeText(owner.holder.live, "您已入住，示例公寓祝您生活愉快!", Toast.LENGTH_LONG).show();

		Intent intent = new Intent(owner.holder.live, LeaseDetail.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("houseInfo", owner.holder.live.houseInfo);
		intent.putExtras(bundle);
		owner.holder.live.startActivity(intent);
		// The move-in screen is finished after the detail screen starts, so going back does not
		// return to it.
		owner.holder.live.finish();
		owner.holder.live.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
