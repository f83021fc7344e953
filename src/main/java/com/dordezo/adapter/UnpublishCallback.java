/*
 * Handles an unpublish response for one RentalManageAdapter2 item. It clears the item's refresh
 * and lease-out flags, sets status 3 and its status text, redraws the list and shows a toast. The
 * position is fixed at construction, and the response body is ignored.
 */
package com.dordezo.adapter;

import android.widget.Toast;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

 final class UnpublishCallback implements JsonCallback {
    final RentalManageAdapter2 owner;
    private final int position;

    UnpublishCallback(RentalManageAdapter2 rentalmanageadapter2, int i)
    {
    	owner = rentalmanageadapter2;
        position = i;
    }

    @Override
    public final void handle(JSONObject jsonobject)
    {
    	owner.items.get(position).refreshFlag = "0";
    	owner.items.get(position).leaseOutFlag = "0";
    	owner.items.get(position).statusText = "已出租";
    	owner.items.get(position).status = 3;
        owner.notifyDataSetChanged();
        Toast.makeText(owner.context, "下架成功", Toast.LENGTH_LONG).show();
    }
}
