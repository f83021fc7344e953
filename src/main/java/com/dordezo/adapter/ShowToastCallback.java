/*
 * Response callback for RentalManageAdapter2 that ignores the JSON it receives and shows a long
 * toast built from the adapter's statusText. A null statusText appears as "null".
 */
package com.dordezo.adapter;

import android.widget.Toast;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class ShowToastCallback implements JsonCallback {
    final RentalManageAdapter2 owner;

    ShowToastCallback(RentalManageAdapter2 rentalmanageadapter2)
    {
    	owner = rentalmanageadapter2;
    }

    @Override
    public final void handle(JSONObject jsonobject)
    {
        // The message is statusText followed by 成功.
        Toast.makeText(owner.context, (new StringBuilder(String.valueOf(owner.statusText))).append("成功").toString(), Toast.LENGTH_LONG).show();
    }
}
