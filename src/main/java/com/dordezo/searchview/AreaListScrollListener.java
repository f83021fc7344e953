package com.dordezo.searchview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

final class AreaListScrollListener implements OnScrollListener {

    final SearchBarViewArea area;

    AreaListScrollListener(SearchBarViewArea parent) {
        area = parent;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Records the offset only when scrolling settles. These are the first visible item and
        // the top offset of its view.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            area.areaScrollX = area.districtList.getFirstVisiblePosition();
            View first = area.districtList.getChildAt(0);
            area.areaScrollY = first == null ? 0 : first.getTop();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
