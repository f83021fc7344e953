/*
 * Price range chooser: a list of six preset ranges with a footer holding two price inputs and an
 * apply button for a custom range. Taps on list rows go to PriceItemClickListener and the footer
 * button goes to PriceConfirmClickListener. Both receive this view, whose items, inputs, adapter
 * and listener are package-private. setListener stores the OnValueSelectedListener alongside that
 * state.
 */
package com.dordezo.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.PriceListAdapter;
import com.dordezo.main.R;
import com.dordezo.model.ProfileItem;

import java.util.ArrayList;

/**
 * 价格筛选
 */
public class SearchBarViewPrice extends RelativeLayout {

    Context context;
    
    // price list items
    private ListView priceList;
    PriceListAdapter adapter;
    /**
     * Preset ranges built in initViews. Row positions index into this list, since the footer comes
     * after all of them.
     */
    ArrayList<ProfileItem> items;

    // 当前选择
    int selectedIndex = 0;
    public boolean filterActive;
    OnValueSelectedListener listener;

    // 带自定义价格输入的布局，添加到 list 列表尾部
    private LinearLayout customPriceLayout;
    /**
     * Package-private, so other classes in this package, such as the footer's click listener, can
     * reach the two inputs.
     */
    EditText startPriceInput;
    EditText endPriceInput;
    
    private String selectedLabel = "item1";
    private TextView applyButton;

    public SearchBarViewPrice(Context context) {
        super(context);
        initViews(context);
    }

    public SearchBarViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SearchBarViewPrice(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shares the single-list layout with SearchBarViewOrder.
        inflater.inflate(R.layout.view_distance, this, true);

        // Inflated without a parent because the ListView attaches it as a footer.
        customPriceLayout = (LinearLayout) LayoutInflater.from(
                this.context).inflate(
                R.layout.foot_custom_price, null);
        startPriceInput = (EditText) customPriceLayout
                .findViewById(R.id.et_startPrice);
        endPriceInput = (EditText) customPriceLayout
                .findViewById(R.id.et_endPrice);
        endPriceInput.setFocusable(true);
        applyButton = (TextView) customPriceLayout
                .findViewById(R.id.tv_apply);
        applyButton.setOnClickListener(new PriceConfirmClickListener(this));
        
        // The footer is added before setAdapter, and passing false for isSelectable keeps it from
        // being treated as a selectable row.
        priceList = (ListView) findViewById(R.id.listView);
        // 把自定义价格项添加到列表底部
        priceList.addFooterView(customPriceLayout, null, false);

        items = new ArrayList<ProfileItem>();
        // Each preset stores its label in name, two bounds in phone and address, and a bracketed
        // range in remark; for example, 1000-2000元 holds 1000, 2000 and [1000,2000]. Open ends use
        // 0 in phone or address and * in remark, and 不限 holds 0, 0 and an empty string.
        ProfileItem pi = new ProfileItem();
        pi.name = "不限";
        pi.phone = "0";
        pi.address = "0";
        pi.remark = "";
        items.add(pi);
        pi = new ProfileItem();
        pi.name = "1000以下";
        pi.phone = "0";
        pi.address = "1000";
        pi.remark = "[*,1000]";
        items.add(pi);
        pi = new ProfileItem();
        pi.name = "1000-2000元";
        pi.phone = "1000";
        pi.address = "2000";
        pi.remark = "[1000,2000]";
        items.add(pi);
        pi = new ProfileItem();
        pi.name = "2000-3000元";
        pi.phone = "2000";
        pi.address = "3000";
        pi.remark = "[2000,3000]";
        items.add(pi);
        pi = new ProfileItem();
        pi.name = "3000-4000元";
        pi.phone = "3000";
        pi.address = "4000";
        pi.remark = "[3000,4000]";
        items.add(pi);
        pi = new ProfileItem();
        pi.name = "4000以上";
        pi.phone = "4000";
        pi.address = "0";
        pi.remark = "[4000,*]";
        items.add(pi);

        adapter = new PriceListAdapter(context, items, R.drawable.price_item_select,
        		R.drawable.choose_eara_item_selector);
        // Highlights the first entry, 不限, before the list is shown.
        adapter.setSelectedPosition(selectedIndex);
        selectedLabel = items.get(selectedIndex).name;
        priceList.setAdapter(adapter);

        priceList.setOnItemClickListener(new PriceItemClickListener(this));
    }

    public final void setListener(OnValueSelectedListener l) {
        this.listener = l;
    }
}
