package com.dordezo.withdrawdeposit;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.h;

final class RefreshListener implements h<ListView> {
    final Detail detail;

    RefreshListener(Detail detail) {
        this.detail = detail;

    }

    @Override
    public final void a(PullToRefreshBase<ListView> refreshView) {
        detail.loadBalanceBill();
    }
   
}
