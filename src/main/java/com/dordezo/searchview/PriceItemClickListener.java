/*
 * Handles a tap on a preset price row. The tapped position becomes the selected index, the adapter
 * highlights it, and that item's name and remark are sent to the bar's listener as label and
 * value. Nothing happens when no listener is set.
 */
package com.dordezo.searchview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dordezo.utils.StatisticsManager;

//价格Item点击监听
final class PriceItemClickListener implements OnItemClickListener {
    final SearchBarViewPrice priceBar;

    PriceItemClickListener(SearchBarViewPrice priceView) {
        priceBar = priceView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(priceBar.listener != null) {
            // Position 0 clears filterActive and any later row sets it, so the first row acts as
            // the no-limit entry.
            if(position > 0) {
                priceBar.filterActive = true;
            }
            else {
                priceBar.filterActive = false;
            }

            // getInstance prepares the manager with the context before the static position
            // tracking.
            StatisticsManager.getInstance(priceBar.context);
            StatisticsManager.trackPriceRange(position);

            priceBar.selectedIndex = position;
            priceBar.adapter.selectPosition(priceBar.selectedIndex);
            priceBar.listener.onValueSelected(priceBar.items.get(priceBar.selectedIndex).name,
                    priceBar.items.get(priceBar.selectedIndex).remark);
        }
    }
}
