package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 0 handler: marks tab 0, shows renterTypeLayout and hides the area bar.
 */
final class SearchFilterClickListener0 implements View.OnClickListener {

    final SearchResultManage manage;

    SearchFilterClickListener0(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        this.manage.refreshTabState(0);
        this.manage.renterTypeLayout.setVisibility(View.VISIBLE);
        this.manage.areaSearchBar.setVisibility(View.INVISIBLE);
    }
}
