/*
 * Takes freshly loaded area JSON, caches it under "area" with the same 43200 lifetime SearchMain's
 * handler uses, then hands it to the picker to render.
 */
package com.dordezo.ui.search.house;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class AreaOptionDataCallback implements JsonCallback {
   final SearchHouseAreaOption option;

   AreaOptionDataCallback(SearchHouseAreaOption option1) {
      this.option = option1;
   }

   public final void handle(JSONObject json) {
      this.option.dataCache.putJSONObject("area", json, 43200);
      this.option.showAreas(json);
   }
}
