/*
 * Loads the main house list. The first page combines houses from the local database with houses
 * returned by the server. Its callbacks share HousingManage's houses list, listAdapter, footer,
 * empty layout and page counter with the rest of the screen. Every callback ends the
 * pull-to-refresh and hides the footer spinner, whatever the outcome.
 */
package com.dordezo.ui.rental.house;

import android.widget.Toast;

import com.dordezo.adapter.RentalManageAdapter2;
import com.dordezo.model.HouseInfo2;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

final class ListLoadHandler extends JsonHttpResponseHandler {
    final HousingManage housingManage;

    ListLoadHandler(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    @Override
    public final void onStart() {
        super.onStart();
        housingManage.emptyLayout.showLoading();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        housingManage.listView.onRefreshComplete();
        housingManage.footer.hideLoading();
        housingManage.footer.setOnClickListener(null);
        // Rows are added only when ResponseChecker.isResponseError returns true for this response.
        // Any other response shows the error view and a toast.
        if (ResponseChecker.isResponseError(response)) {
            // On page 1 the local database houses go in first, so they always sit above the server
            // houses. Later pages append only server rows.
            if (housingManage.page == 1) {
                housingManage.houses.clear();
                ArrayList<HouseInfo2> localHouses = housingManage.dbHelper.getHouses();
                housingManage.houses.addAll(localHouses);
            }
            ArrayList<HouseInfo2> newHouses = HouseInfo2.parseList(response);
            if (newHouses.size() == 0) {
                housingManage.footer.hideLoading();
                housingManage.footer.setOnClickListener(null);
            }
            housingManage.houses.addAll(newHouses);
            // A new adapter is built on page 1 or when none exists yet. Otherwise the existing one
            // is notified, and only if this page added rows.
            if (housingManage.listAdapter == null || housingManage.page == 1) {
                housingManage.listAdapter = new RentalManageAdapter2(housingManage, housingManage.houses);
                housingManage.listView.getRefreshableView().setAdapter(housingManage.listAdapter);
            } else {
                if(newHouses.size() != 0)
                    housingManage.listAdapter.notifyDataSetChanged();
            }
            // The empty view appears only when the whole list, local rows included, has no houses.
            if (housingManage.houses.size() == 0) {
                housingManage.emptyLayout.showEmpty();
            }
        } else {
            housingManage.emptyLayout.showError();
            Toast.makeText(housingManage, "网络错误", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both failure forms show the error view, whether or not the body parsed as JSON.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        housingManage.listView.onRefreshComplete();
        housingManage.footer.hideLoading();
        housingManage.emptyLayout.showError();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        housingManage.listView.onRefreshComplete();
        housingManage.footer.hideLoading();
        housingManage.emptyLayout.showError();
    }
}
