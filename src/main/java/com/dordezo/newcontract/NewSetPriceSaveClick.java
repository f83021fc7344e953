/*
 * Leaves the price screen without keeping edits. With no contract id it just closes. Otherwise it
 * first copies each saved original value back into the shared contract info, undoing changes made
 * on this screen.
 */
package com.dordezo.newcontract;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class NewSetPriceSaveClick implements android.view.View.OnClickListener {

    NewSetPriceSaveClick(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onClick(View view) {
        if (TextUtils.isEmpty(owner.contractId)) {
            owner.rentalMoneyEdit.setCursorVisible(false);
            owner.finish();
            owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else {
            // Restore the values the contract had before editing
            owner.rentalMoneyEdit.setCursorVisible(false);
            // Each field comes from its own saved copy taken before editing; only the rent period
            // and paid plan are reshaped on the way back.
            owner.app.contractInfo.rentPrice = owner.originalRentPrice;
            owner.app.contractInfo.entireRent = owner.originalRentType;
            owner.app.contractInfo.rentBeginDate = owner.originalStartDate;
            owner.app.contractInfo.depositMonth = owner.originalDepositMonth;
            owner.app.contractInfo.periodMonth = owner.originalPeriodMonth;
            // replaceAll removes every occurrence of the literal, so only the remaining text is
            // stored in rentPeriod and paidPlan.
            owner.app.contractInfo.rentPeriod = owner.originalRentMonths.replaceAll("\u4E2A\u6708", "");
            owner.app.contractInfo.paidPlan = owner.originalPeriodCount.replaceAll("\u671F", "");
            // finish comes after every restore, so contractInfo already holds the originals by the
            // time the screen closes.
            owner.finish();
            owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    final NewSetPrice owner;
}
