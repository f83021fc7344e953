/*
 * Loads a page of houses from the server into the shared HousingManage state, without mixing in
 * locally stored houses. It fills the activity's houses list and altListAdapter, separate from the
 * listAdapter used by ListLoadHandler. Every callback ends the pull-to-refresh and hides the
 * footer spinner. The activity's page field must be set before the request, because page 1 means
 * "replace the list" and later pages append.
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

final class FallbackLoadHandler extends JsonHttpResponseHandler {
    final HousingManage housingManage;

    FallbackLoadHandler(HousingManage housingManage) {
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
        // The list is filled only when ResponseChecker.isResponseError returns true for this
        // response. Any other response shows the empty view, not the error view.
        if (ResponseChecker.isResponseError(response)) {
            // On page 1 the old rows are cleared so a new filter or refresh does not keep stale
            // houses.
            if (housingManage.page == 1)
                housingManage.houses.clear();
            ArrayList<HouseInfo2> newHouses = HouseInfo2.parseList(response);
            if (newHouses.size() == 0) {
                housingManage.footer.hideLoading();
                housingManage.footer.setOnClickListener(null);
            }
            housingManage.houses.addAll(newHouses);
            // A fresh adapter is built on the first page or when none exists. Later pages reuse it
            // and only notify it when rows were added.
            if (housingManage.altListAdapter == null || housingManage.page == 1) {
            	housingManage.altListAdapter = new RentalManageAdapter2(housingManage, housingManage.houses);
                housingManage.listView.getRefreshableView().setAdapter(housingManage.altListAdapter);
            } else {
                if(newHouses.size() != 0)
                	housingManage.altListAdapter.notifyDataSetChanged();
            }
            // The empty view shows only when the whole list is empty, not just this page.
            if (housingManage.houses.size() == 0) {
                housingManage.emptyLayout.showEmpty();
            }
        } else {
            housingManage.emptyLayout.showEmpty();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        housingManage.listView.onRefreshComplete();
        housingManage.footer.hideLoading();
        Toast.makeText(housingManage, "服务器未知错误", Toast.LENGTH_LONG).show();
    }

    /**
     * A failure with a JSON body shows the error view, while the string-body failure above shows a
     * toast instead.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        housingManage.listView.onRefreshComplete();
        housingManage.footer.hideLoading();
        housingManage.emptyLayout.showError();
    }
}
