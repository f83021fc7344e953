package com.dordezo.ui.search.house;

import android.view.View;

/**
 * Tab 2 handler: marks tab 2, shows renterTypeLayout and hides the other bar.
 */
final class SearchFilterClickListener2 implements View.OnClickListener {

    final SearchResultManage manage;

    SearchFilterClickListener2(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        this.manage.refreshTabState(2);
        this.manage.renterTypeLayout.setVisibility(View.VISIBLE);
        this.manage.otherSearchBar.setVisibility(View.INVISIBLE);
    }
}
