/*
 * Rent sort chooser: a list with three fixed entries, default order, rent low to high and rent
 * high to low, whose values are "0", "1" and "2". OrderItemClickListener handles taps, updating
 * selectedIndex, the adapter highlight and filterActive, and passing the value to the
 * OnValueSelectedListener.
 */
package com.dordezo.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dordezo.adapter.SearchPriceAdapter;
import com.dordezo.main.R;
import com.dordezo.model.KeyValueItem;

import java.util.ArrayList;

public class SearchBarViewOrder extends RelativeLayout {

    Context context;

    /**
     * Built in initViews and never changed here, so an item's position equals its value.
     */
    ArrayList<KeyValueItem> items;
    SearchPriceAdapter adapter;
    private ListView orderList;
    OnValueSelectedListener listener;

    // 当前选中的项，默认选中第一项
    int selectedIndex = 0;
    /**
     * Set by OrderItemClickListener: false for the first entry, true for the other two.
     */
    public boolean filterActive;
    private String selectedLabel = "item1";
    
    public SearchBarViewOrder(Context context) {
        super(context);
        initViews(context);
    }

    public SearchBarViewOrder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchBarViewOrder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same single-list layout as SearchBarViewPrice and looks up its list by
        // R.id.listView.
        inflater.inflate(R.layout.view_distance, this, true);
        orderList = (ListView) findViewById(R.id.listView);

        items = new ArrayList<KeyValueItem>();
        KeyValueItem d = new KeyValueItem();
        d.key = "默认排序";
        d.value = "0";
        items.add(d);
        d = new KeyValueItem();
        d.key = "租金从低到高";
        d.value = "1";
        items.add(d);
        d = new KeyValueItem();
        d.key = "租金从高到低";
        d.value = "2";
        items.add(d);

        adapter = new SearchPriceAdapter(context, items, R.drawable.price_item_select, R.drawable.choose_eara_item_selector);
        // The highlight is set before the adapter is attached, so the first entry shows as chosen
        // at once.
        adapter.selectPosition(selectedIndex);

        selectedLabel = items.get(selectedIndex).key;
        orderList.setAdapter(adapter);

        orderList.setOnItemClickListener(new OrderItemClickListener(this));
    }
    
    public final void setListener(OnValueSelectedListener l) {
        this.listener = l;
    }
    
}
