package com.dordezo.ui.search.house;

import android.widget.RadioGroup;

/**
 * Any change of the checked radio button resets the page to 1 and reloads the list.
 */
final class SearchResultRadioListener implements RadioGroup.OnCheckedChangeListener {

    final SearchResultManage manage;

    SearchResultRadioListener(SearchResultManage manage) {
        this.manage = manage;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SearchResultManage.resetPageNum(this.manage, 1);
        this.manage.loadHouses(this.manage.pageNum);
    }
}
