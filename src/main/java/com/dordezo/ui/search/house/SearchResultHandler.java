/*
 * Handles one page of house search results for SearchResultManage. The page number given at
 * construction decides whether the reply replaces the list (page 1) or adds to it. While houseList
 * is empty, start and failure switch the list's empty view between the loading and no-network
 * layouts. The no-house layout is shown when a reply leaves the list empty or fails the response
 * check. Every failure and successful parse refreshes the query key text, and load-more stays
 * enabled only after a page of at least 10 entries.
 */
package com.dordezo.ui.search.house;

import android.view.View;
import android.widget.Toast;

import com.dordezo.adapter.SearchResultAdapter2;
import com.dordezo.model.HouseListing2;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

final class SearchResultHandler extends JsonHttpResponseHandler {
    final SearchResultManage manage;
    /**
     * Page 1 is the only page that clears houseList, rebuilds the adapter and dismisses
     * manage.loadingDialog.
     */
    private final int pageNumber;

    SearchResultHandler(SearchResultManage manage, int pageNum) {
        super();
        this.manage = manage;
        this.pageNumber = pageNum;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Layouts are swapped only while the list is empty. A later page requested over visible
        // results leaves the list on screen.
        if (this.manage.houseList != null && this.manage.houseList.size() == 0) {
            this.manage.noNetLayout.setVisibility(View.INVISIBLE);
            this.manage.loadingLayout.setVisibility(View.VISIBLE);
            this.manage.noHouseLayout.setVisibility(View.INVISIBLE);
            this.manage.listView.setEmptyView(manage.loadingLayout);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        if (this.manage.houseList != null && this.manage.houseList.size() == 0) {
            this.manage.noNetLayout.setVisibility(View.VISIBLE);
            this.manage.noHouseLayout.setVisibility(View.INVISIBLE);
            this.manage.loadingLayout.setVisibility(View.INVISIBLE);
            this.manage.listView.setEmptyView(this.manage.noNetLayout);
        }

        // Only a page-1 request dismisses the dialog, so the dialog is never closed by a load-more
        // request.
        if (this.manage.loadingDialog != null && this.manage.loadingDialog.isShowing() && this.pageNumber == 1) {
            this.manage.loadingDialog.dismiss();
        }
        this.manage.updateQueryKeyText();
        Toast.makeText(this.manage, "网络不太给力！", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        super.onFailure(statusCode, headers, responseString, error);
        if (this.manage.houseList != null && this.manage.houseList.size() == 0) {
            this.manage.noNetLayout.setVisibility(View.VISIBLE);
            this.manage.noHouseLayout.setVisibility(View.INVISIBLE);
            this.manage.loadingLayout.setVisibility(View.INVISIBLE);
            this.manage.listView.setEmptyView(this.manage.noNetLayout);
        }

        if (this.manage.loadingDialog != null && this.manage.loadingDialog.isShowing() && this.pageNumber == 1) {
            this.manage.loadingDialog.dismiss();
        }
        this.manage.updateQueryKeyText();
        Toast.makeText(this.manage, "服务器未知错误！", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (this.manage.loadingDialog != null && this.manage.loadingDialog.isShowing() && this.pageNumber == 1) {
            this.manage.loadingDialog.dismiss();
        }

        // A true result takes the parsing branch. A false one empties any shown list and falls
        // through to the no-house layout.
        if (ResponseChecker.isResponseError(response)) {
            // numFound is stored as the raw string from the reply; optString gives "" when the
            // field is missing.
            this.manage.numFound = response.optString("numFound");
            if (this.pageNumber == 1) {
                // The list is cleared before parsing, so a new first page replaces the old results
                // instead of adding to them.
                this.manage.houseList.clear();
            }

            ArrayList<HouseListing2> list = HouseListing2.parseList(response);
            if (this.pageNumber == 1) {
                // Each first page binds a new adapter over the same houseList object that later
                // pages add to.
                this.manage.houseAdapter = new SearchResultAdapter2(this.manage, this.manage.houseList);
                this.manage.listView.setAdapter(this.manage.houseAdapter);
                this.manage.loadingDialog.dismiss();
            }

            // A page with fewer than 10 entries is the last one
            if (list.size() == 0) {
                this.manage.listView.setLoadMoreEnabled(false);
            } else {
                this.manage.houseList.addAll(list);
                // A full page of 10 keeps load-more enabled. A page of 7 turns it off, because no
                // further page is expected.
                if (list.size() < 10) {
                    this.manage.listView.setLoadMoreEnabled(false);
                } else {
                    this.manage.listView.setLoadMoreEnabled(true);
                }
            }

            this.manage.updateQueryKeyText();
            this.manage.houseAdapter.notifyDataSetChanged();
            // Any results end the method here. The no-house layout below is reached only when the
            // list is still empty, for example a first page with zero results.
            if (this.manage.houseList.size() != 0) {
                return;
            }
        } else if (this.manage.houseAdapter != null) {
            // The shown list is emptied only when an adapter exists. Without one, houseList is
            // left alone but the no-house layout is still shown.
            this.manage.houseList.clear();
            this.manage.houseAdapter.notifyDataSetChanged();
        }

        this.manage.noNetLayout.setVisibility(View.INVISIBLE);
        this.manage.loadingLayout.setVisibility(View.INVISIBLE);
        this.manage.noHouseLayout.setVisibility(View.VISIBLE);
        this.manage.listView.setEmptyView(this.manage.noHouseLayout);
    }
}
