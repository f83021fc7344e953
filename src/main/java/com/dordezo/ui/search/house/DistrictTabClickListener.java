package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 0 (area): opens its filter bar, or closes it when it is already open.
 */
final class DistrictTabClickListener implements View.OnClickListener {

    final SearchResultManage manage;

    DistrictTabClickListener(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        SearchResultManage.switchTab(this.manage, 0);
    }
}
