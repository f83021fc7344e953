/*
 * Caches subway dictionary JSON fetched by loadOptions under "subway" and shows it, like
 * SubwayCheckedDataCallback but holding the view directly.
 */
package com.dordezo.searchview;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class SubwayDataCallback implements JsonCallback {

    final SearchBarViewArea area;

    SubwayDataCallback(SearchBarViewArea parent) {
        area = parent;
    }

    @Override
    public final void handle(JSONObject data) {
        area.cache.putJSONObject("subway", data, 43200);
        area.showSubways(data);
    }
}
