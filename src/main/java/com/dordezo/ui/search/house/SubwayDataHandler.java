/*
 * Receives subway JSON from an asynchronous HTTP request made for SearchMain. It stores the
 * response in the owner's dataCache under "subway", with lifetime argument 43200, when
 * ResponseChecker.isResponseError returns true.
 */
package com.dordezo.ui.search.house;

import org.apache.http.Header;
import org.json.JSONObject;

import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

final class SubwayDataHandler extends JsonHttpResponseHandler {
   final SearchMain owner;

   SubwayDataHandler(SearchMain main) {
      this.owner = main;
   }

   public final void onStart() {
      super.onStart();
   }

   public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
      if(ResponseChecker.isResponseError(response)) {
         this.owner.dataCache.putJSONObject("subway", response, 43200);
      }

   }
}
