package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 3 handler: marks tab 3, shows renterTypeLayout and hides the order bar.
 */
final class SearchFilterClickListener3 implements View.OnClickListener {
    final SearchResultManage manage;

    SearchFilterClickListener3(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        this.manage.refreshTabState(3);
        this.manage.renterTypeLayout.setVisibility(View.VISIBLE);
        this.manage.orderSearchBar.setVisibility(View.INVISIBLE);
    }
}
