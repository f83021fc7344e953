package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 1 handler: marks tab 1, shows renterTypeLayout and hides the price bar.
 */
final class SearchFilterClickListener1 implements View.OnClickListener {
    final SearchResultManage manage;

    SearchFilterClickListener1(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        this.manage.refreshTabState(1);
        this.manage.renterTypeLayout.setVisibility(View.VISIBLE);
        this.manage.priceSearchBar.setVisibility(View.INVISIBLE);
    }
}
