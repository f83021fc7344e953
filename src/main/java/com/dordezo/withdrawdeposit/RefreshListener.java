/*
 * Connects the pull-to-refresh list on Detail to its reload: each pull gesture calls
 * Detail.loadBalanceBill to fetch the history again.
 */
package com.dordezo.withdrawdeposit;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final Detail detail;

    RefreshListener(Detail detail) {
        this.detail = detail;

    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        detail.loadBalanceBill();
    }
   
}
