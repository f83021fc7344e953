/*
 * Click handler that asks SearchResultManage to apply sort option 0; the index is interpreted by
 * applySort.
 */
package com.dordezo.ui.search.house;

import android.view.View;

final class SearchPageClickListener0 implements View.OnClickListener {

    final SearchResultManage manage;

    SearchPageClickListener0(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onClick(View view) {
        this.manage.applySort(0);
    }
}
