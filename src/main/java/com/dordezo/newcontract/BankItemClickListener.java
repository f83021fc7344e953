/*
 * Handles a tap on one bank in the sheet built by BankListCallback. It shows the bank's name,
 * records its code as bankTypeId, sets the bank-name row from its is_require flag, and closes the
 * sheet.
 */
package com.dordezo.newcontract;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class BankItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    BankItemClickListener(BankListCallback banklistcallback, Dialog dialog) {
        owner = banklistcallback;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        TextView textview = (TextView) view.findViewById(R.id.tv_back_context);
        // Empty row text sets the placeholder label and leaves bankTypeId unchanged.
        if (textview.getText().equals(""))
            owner.owner.cardTypeText.setText("\u672A\u8BBE\u7F6E");
        else {
            owner.owner.cardTypeText.setText(textview.getText());
            // The list is backed by an ArrayAdapter, whose item id is the position, so j indexes
            // bankCodes and checkedFlags directly.
            int j = (int) owner.owner.bankList
                    .getItemIdAtPosition(i);
            for (int k = 0; k < owner.owner.bankCodes.length; k++) {
                if (j != k)
                    continue;
                owner.owner.bankTypeId = owner.owner.bankCodes[k];
                if (owner.owner.checkedFlags[k]) {
                    owner.owner.bankNameLayout.setVisibility(View.VISIBLE);
                    continue;
                }
                owner.owner.bankNameLayout.setVisibility(View.GONE);
                // Hiding the row also clears any stored bank name.
                owner.owner.app.contractInfo.bankName = "";
            }

        }
        dialog.dismiss();
    }

    final BankListCallback owner;

    private final Dialog dialog;

}
