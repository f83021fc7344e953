/*
 * Pull-to-refresh on the MyReservationList list view triggers fetchReservations(). The refreshView
 * argument is ignored because the list is reached through the stored activity.
 */
package com.dordezo.appointment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class MyReservationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MyReservationList reservationList;

    MyReservationRefreshListener(MyReservationList reservationList) {
        this.reservationList = reservationList;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.reservationList.fetchReservations();
    }
}
