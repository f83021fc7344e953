package com.dordezo.searchview;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class AreaListScrollListener implements OnScrollListener {

    final SearchBarViewArea area;

    AreaListScrollListener(SearchBarViewArea parent) {
        area = parent;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Records the offset only when scrolling settles. These are the View scroll offsets, not
        // the first visible item.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            area.areaScrollX = area.districtList.getScrollX();
            area.areaScrollY = area.districtList.getScrollY();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
