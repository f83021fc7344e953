/*
 * Fills SeekHouseCollect's list view from the response. It moves emptyLayout through its loading,
 * error and empty states. It also calls the list's onRefreshComplete after every failure or
 * success.
 */
package com.dordezo.user;

import android.widget.Toast;

import com.dordezo.adapter.SearchResultAdapter2;
import com.dordezo.model.HouseListing2;
import com.dordezo.utils.ResponseChecker;

import org.apache.http.Header;
import org.json.JSONObject;

final class SeekHouseCollectHandler extends com.loopj.android.http.JsonHttpResponseHandler {
   final SeekHouseCollect parent;

   SeekHouseCollectHandler(SeekHouseCollect collect) {
      this.parent = collect;
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.parent.emptyLayout.showLoading();
   }

   @Override
   public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
      super.onFailure(statusCode, headers, responseString, throwable);
      // Both failure variants show the error view and call onRefreshComplete.
      this.parent.emptyLayout.showError();
      this.parent.listView.onRefreshComplete();
      Toast.makeText(this.parent, "服务器未知错误", Toast.LENGTH_LONG).show();
   }

   @Override
   public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
      this.parent.emptyLayout.showError();
      this.parent.listView.onRefreshComplete();
      Toast.makeText(this.parent, "网络不给力啊", Toast.LENGTH_LONG).show();
   }

   @Override
   public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      // The list is parsed only when ResponseChecker.isResponseError returns true; otherwise the
      // screen shows the empty view and a no-saved-listings toast.
      if (ResponseChecker.isResponseError(response)) {
         this.parent.marks = HouseListing2.parseList(response);
         // A new adapter is built on every response, replacing the previous one along with marks.
         SearchResultAdapter2 adapter = new SearchResultAdapter2(this.parent, this.parent.marks);
         this.parent.listView.setAdapter(adapter);
         this.parent.listView.onRefreshComplete();
         // With zero parsed items, the empty view is shown even though the adapter has been set.
         if (this.parent.marks.size() == 0) {
            this.parent.emptyLayout.showEmpty();
         }
      } else {
         this.parent.emptyLayout.showEmpty();
         this.parent.listView.onRefreshComplete();
         Toast.makeText(this.parent, "没有收藏房源", Toast.LENGTH_LONG).show();
      }

   }
}
