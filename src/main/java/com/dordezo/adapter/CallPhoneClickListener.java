/*
 * Opens a call dialog for one row of RentalManageAdapter2 that shows that row's phone number with
 * cancel and confirm buttons. The dialog is stored on the adapter so DismissDialogListener can
 * close it later, and the confirm button's listener gets the same position.
 */
package com.dordezo.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.R;

final class CallPhoneClickListener implements android.view.View.OnClickListener {
    final RentalManageAdapter2 owner;
    private final int position;

    CallPhoneClickListener(RentalManageAdapter2 rentalmanageadapter2, int i)
    {
    	owner = rentalmanageadapter2;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        RelativeLayout relativelayout = (RelativeLayout)LayoutInflater.from(owner.context).inflate(R.layout.dialog_call_phone, null);
        owner.dialog = (new AlertDialog.Builder(owner.context)).create();
        owner.dialog.setCanceledOnTouchOutside(true);
        owner.dialog.show();
        // This is set after show() so the custom layout replaces the content the AlertDialog
        // builds when it is first shown.
        owner.dialog.getWindow().setContentView(relativelayout);
        TextView textview = (TextView)relativelayout.findViewById(R.id.dialog_text);
        // An empty or null phone leaves the layout's default text in place.
        if(!TextUtils.isEmpty(owner.items.get(position).phone))
            textview.setText(owner.items.get(position).phone);
        ((TextView)relativelayout.findViewById(R.id.dialog_cancel)).setOnClickListener(new DismissDialogListener(this));
        ((TextView)relativelayout.findViewById(R.id.dialog_ok)).setOnClickListener(new CallConfirmClickListener(this, position));
    }
}
