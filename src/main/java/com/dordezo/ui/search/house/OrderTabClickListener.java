package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 3 (sort): opens its filter bar, or closes it when it is already open.
 */
final class OrderTabClickListener implements View.OnClickListener {

    final SearchResultManage manage;

    OrderTabClickListener(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        SearchResultManage.switchTab(this.manage, 3);
    }
}
