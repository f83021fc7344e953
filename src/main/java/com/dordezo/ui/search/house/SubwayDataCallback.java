/*
 * Caches freshly loaded subway JSON under "subway" with lifetime argument 43200, then has the
 * picker render it.
 */
package com.dordezo.ui.search.house;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class SubwayDataCallback implements JsonCallback {
   final SearchHouseSubwayOption owner;

   SubwayDataCallback(SearchHouseSubwayOption option) {
      this.owner = option;
   }

   public final void handle(JSONObject json) {
      this.owner.dataCache.putJSONObject("subway", json, 43200);
      this.owner.showSubways(json);
   }
}
