package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 1 (price): opens its filter bar, or closes it when it is already open.
 */
final class PriceTabClickListener implements View.OnClickListener {

    final SearchResultManage manage;

    PriceTabClickListener(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        SearchResultManage.switchTab(this.manage, 1);
    }
}
