/*
 * Watches the search list's scroll to show or hide ScrollTopAnimator's header, and publishes the
 * first visible row to SearchStateHolder.value for other code. The last scroll state and the last
 * first row are kept between callbacks, because onScroll receives neither of them.
 */
package com.dordezo.ui.search.house;

import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener {

    final ScrollTopAnimator owner;
    int firstVisibleItem;
    int scrollState;

    SearchScrollListener(ScrollTopAnimator owner) {
        this.owner = owner;
        this.firstVisibleItem = 0;
        this.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        SearchStateHolder.value = firstVisibleItem;
        if (firstVisibleItem == 0) {
            // At the very top of the list the header is always shown, whatever the scroll state.
            ScrollTopAnimator.showHeader(this.owner);
        }

        // Only show the button while flinging further down the list
        if ((firstVisibleItem > 0) &&
                (firstVisibleItem > this.firstVisibleItem) &&
                (this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING)) {
            // The previous row is stored in the field, so moving from row 3 to 5 during a fling
            // hides the header, while moving from 5 back to 3 does not.
            ScrollTopAnimator.hideHeader(this.owner);
        }

        // This is updated only after the comparison, so the next call compares against this call's
        // row.
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The state is cached here because onScroll is not given it.
        this.scrollState = scrollState;
    }
}
