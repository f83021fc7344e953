/*
 * Confirms a custom price range typed into the two inputs of SearchBarViewPrice. The raw texts are
 * reported to statistics first. Then the entered bounds are turned into a display label and a
 * range value using "*" for a missing end, and both go to the bar's listener. The preset list
 * highlight is cleared.
 */
package com.dordezo.searchview;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.utils.StatisticsManager;

//价格区间确认按钮点击监听
final class PriceConfirmClickListener implements OnClickListener {
    final SearchBarViewPrice priceBar;

    PriceConfirmClickListener(SearchBarViewPrice priceView) {
        priceBar = priceView;
    }

    @Override
    public final void onClick(View v) {
        String startStr = priceBar.startPriceInput.getText().toString();
        String endStr = priceBar.endPriceInput.getText().toString();

        // getInstance is called for its setup with the context before the static tracking call.
        // Tracking runs even when both inputs are empty.
        StatisticsManager.getInstance(priceBar.context);
        StatisticsManager.trackCustomPrice(startStr, endStr);

        // Both bounds given: inputs "100" and "300" give the label "100-300" and the value
        // "[100,300]".
        if(!TextUtils.isEmpty(startStr) && !TextUtils.isEmpty(endStr)) {
            StringBuilder value = new StringBuilder();
            value.append("[").append(startStr).append(",").append(endStr).append("]");
            priceBar.listener.onValueSelected(new StringBuilder(String.valueOf(startStr)).append("-").append(endStr).toString(), value.toString());
            // -1 selects no preset row, so the adapter unhighlights every item once a custom range
            // is in use.
            priceBar.selectedIndex = -1;
            priceBar.adapter.selectPosition(priceBar.selectedIndex);
        }
        else if(!TextUtils.isEmpty(startStr)) {
            StringBuilder value = new StringBuilder();
            value.append("[").append(startStr).append(",*]");
            priceBar.listener.onValueSelected(new StringBuilder(String.valueOf(startStr)).append("以上").toString(), value.toString());
            priceBar.selectedIndex = -1;
            priceBar.adapter.selectPosition(priceBar.selectedIndex);
        }
        else if(!TextUtils.isEmpty(endStr)) {
            StringBuilder value = new StringBuilder();
            value.append("[*,").append(endStr).append("]");
            priceBar.listener.onValueSelected(new StringBuilder(String.valueOf(endStr)).append("以下").toString(), value.toString());
            priceBar.selectedIndex = -1;
            priceBar.adapter.selectPosition(priceBar.selectedIndex);
        }
    }
}
