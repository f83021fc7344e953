/*
 * Applies a tap on the rent sort list. It logs the position and sets filterActive, which is false
 * only for the default first entry. When a listener is set, it also highlights the row and sends
 * that item's value under the key "nullity".
 */
package com.dordezo.searchview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dordezo.utils.StatisticsManager;

/**
 * 租金排序
 */
final class OrderItemClickListener implements OnItemClickListener {

    final SearchBarViewOrder order;

    OrderItemClickListener(SearchBarViewOrder parent) {
        order = parent;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StatisticsManager.getInstance(order.context).trackPriceSort(position);
        
        if (position == 0) {
            order.filterActive = false;
        } else {
            order.filterActive = true;
        }
        if (order.listener != null) {
            order.selectedIndex = position;
			order.adapter.selectPosition(order.selectedIndex);
			// Item values equal their positions, so tapping row 2 sends "2".
			order.listener.onValueSelected("nullity", order.items.get(order.selectedIndex).value);
        }
    }
}
