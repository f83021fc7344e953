/*
 * Drives RentReservationList through one request. onStart shows the loading state, onSuccess
 * refills the shared rentReservations list and its RentReservationAdapter, and the failure
 * overloads switch to the error state. The handler writes straight into the activity's fields, so
 * emptyLayout, rentReservations and rentReservationListView must exist before the request is sent.
 */
package com.dordezo.appointment;

import com.dordezo.adapter.RentReservationAdapter;
import com.dordezo.model.AppointInfo;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Updates RentReservationList from the request. Every outcome ends with
 * rentReservationListView.onRefreshComplete(), and both failure overloads call emptyLayout.showError().
 */
final class RentReservationResponseHandler extends JsonHttpResponseHandler {
    final RentReservationList reservationList;

    RentReservationResponseHandler(RentReservationList reservationList) {
        this.reservationList = reservationList;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs before the request, so the loading state stays visible until a success or failure
        // callback replaces it.
        this.reservationList.emptyLayout.showLoading();
    }

    @Override
    public final void onFailure(int statusCode, Header[] header, String string, Throwable throwable) {
        // Only this overload also calls the superclass; the JSONObject overload below handles the
        // failure on its own.
        super.onFailure(statusCode, header, string, throwable);
        this.reservationList.emptyLayout.showError();
        this.reservationList.rentReservationListView.onRefreshComplete();
    }

    @Override
    public final void onFailure(int statusCode, Header[] header, Throwable throwable, JSONObject object) {
        this.reservationList.emptyLayout.showError();
        this.reservationList.rentReservationListView.onRefreshComplete();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] header, JSONObject object) {
        // The list is refilled only when ResponseChecker.isResponseError returns true. A false
        // result leaves the old rows in place and shows the empty state.
        if (ResponseChecker.isResponseError(object)) {
            // Clearing and refilling the same list object keeps the adapter's backing data in
            // sync, so notifyDataSetChanged picks up the new rows.
            this.reservationList.rentReservations.clear();
            this.reservationList.rentReservations.addAll(AppointInfo
                    .parseList(object));
            // The adapter is built and attached once, on the first refill; later refills, such as
            // a second pull-to-refresh, only notify it.
            if (this.reservationList.adapter == null) {
                this.reservationList.adapter = new RentReservationAdapter(
                        this.reservationList, this.reservationList.rentReservations);
                this.reservationList.rentReservationListView
                        .setAdapter(this.reservationList.adapter);
            } else {
                this.reservationList.adapter.notifyDataSetChanged();
            }

            // A result with no rows makes the same emptyLayout.showEmpty() call as the other branch.
            if (this.reservationList.rentReservations.size() == 0) {
                this.reservationList.emptyLayout.showEmpty();
            }

            this.reservationList.rentReservationListView.onRefreshComplete();
        } else {
            this.reservationList.emptyLayout.showEmpty();
            this.reservationList.rentReservationListView.onRefreshComplete();
        }
    }
}
