/*
 * Receives district dictionary JSON requested when the area tab gets checked, caches it under
 * "area", then shows it through the owning view.
 */
package com.dordezo.searchview;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class AreaCheckedDataCallback implements JsonCallback {

    final AreaCheckedListener owner;

    AreaCheckedDataCallback(AreaCheckedListener parent) {
        owner = parent;
    }

    @Override
    public final void handle(JSONObject data) {
        owner.area.cache.putJSONObject("area", data, 43200);
        owner.area.showDistricts(data);
    }
}
