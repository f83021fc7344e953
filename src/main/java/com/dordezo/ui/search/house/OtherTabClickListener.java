package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 2 (other): opens its filter bar, or closes it when it is already open.
 */
final class OtherTabClickListener implements View.OnClickListener {

    final SearchResultManage manage;

    OtherTabClickListener(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        SearchResultManage.switchTab(this.manage, 2);
    }
}
