/*
 * Caches district dictionary JSON fetched by loadOptions under "area" and shows it, like
 * AreaCheckedDataCallback but holding the view directly.
 */
package com.dordezo.searchview;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class AreaDataCallback implements JsonCallback {

    final SearchBarViewArea area;

    AreaDataCallback(SearchBarViewArea parent) {
        area = parent;
    }

    @Override
    public final void handle(JSONObject data) {
        area.cache.putJSONObject("area", data, 43200);
        area.showDistricts(data);
    }
}
