/*
 * Validates the price form in a fixed order and either shows one alert for the first failed check
 * or saves the rent and closes. The order is: rent text present, rent nonzero by PayUtils.toInt,
 * rent type set, start date set, paid period set. The two date checks compare the labels with the
 * same placeholder literal that other handlers show for an unset value. Each alert's OK handler
 * has an empty click body.
 */
package com.dordezo.newcontract;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.PayUtils;

final class NewSetPriceSubmitClick implements android.view.View.OnClickListener {

    NewSetPriceSubmitClick(NewSetPrice newsetprice) {
        owner = newsetprice;
    }

    @Override
    public final void onClick(View view) {
        owner.rentalMoneyEdit.setCursorVisible(false);
        // Because of trim, a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(owner.rentalMoneyEdit.getText().toString()
                .trim()))
            owner.alertDialog.builder().setPositiveButton("确定", new PriceEmptyDialogClick(this))
                    .setMsg("请输入租金！").show();
        else if (PayUtils.toInt(owner.rentalMoneyEdit.getText().toString()) == 0)
            owner.alertDialog.builder().setPositiveButton("确定", new PriceInvalidDialogClick(this))
                    .setMsg("请正确填写租金！").show();
        else if (TextUtils.isEmpty(owner.app.contractInfo.entireRent))
            owner.alertDialog.builder().setPositiveButton("确定", new RentTypeDialogClick(this))
                    .setMsg("请选择租住类型！").show();
        else if (owner.startDateText.getText().toString().equals("\u672A\u8BBE\u7F6E"))
            owner.alertDialog.builder().setPositiveButton("确定", new StartDateDialogClick(this))
                    .setMsg("请设置起租日期！").show();
        else if (owner.showDateText.getText().toString().equals("\u672A\u8BBE\u7F6E"))
            owner.alertDialog.builder().setPositiveButton("确定", new PaidPeriodDialogClick(this))
                    .setMsg("请设置已支付期数！").show();
        else {
            // Only rentPrice is written here, and it is the trimmed text, so surrounding spaces
            // are not stored.
            owner.app.contractInfo.rentPrice = owner.rentalMoneyEdit.getText().toString()
                    .trim();
            owner.finish();
            owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    final NewSetPrice owner;
}
