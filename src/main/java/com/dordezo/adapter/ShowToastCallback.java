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
        // The message is statusText followed by 成功. The literal 1 is Toast.LENGTH_LONG.
        Toast.makeText(owner.context, (new StringBuilder(String.valueOf(owner.statusText))).append("成功").toString(), 1).show();
    }
}
