/*
 * Applies a bank chosen from the list dialog built by BankListCallback. It sets the shown bank
 * name and selected code on AddBackCard, shows or hides the branch field by that bank's flag, then
 * dismisses the dialog.
 */
package com.dordezo.withdrawdeposit;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class BankItemClickListener implements AdapterView.OnItemClickListener {
    private final Dialog dialog;
	final BankListCallback bankList;

    BankItemClickListener(BankListCallback bankListCallback, Dialog dialog) {
        this.bankList = bankListCallback;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView context = (TextView) view.findViewById(R.id.tv_back_context);
        // A row with empty text falls back to a fixed default bank name and code.
        if (context.getText().equals("")) {
            bankList.card.cardTypeText.setText("建设银行");
            bankList.card.selectedBranch = "CCB";
        } else {
            bankList.card.cardTypeText.setText(context.getText());
            // For an ArrayAdapter the item id equals the position, so the loop matches index j and
            // reads the code and flag arrays at that same index.
            int which_item = (int) bankList.card.branchListView.getItemIdAtPosition(position);
            for (int j = 0; j < bankList.card.bankIdItems.length; j++) {
                if (which_item == j) {
                    bankList.card.selectedBranch = bankList.card.bankIdItems[j];
                    if (bankList.card.checkedStates[j]) {
                        bankList.card.bankTypeLayout.setVisibility(View.VISIBLE);
                    } else {
                        bankList.card.bankTypeLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        dialog.dismiss();
    }
}
