/*
 * Reacts to switching between the area and subway tabs by filling the two lists of its
 * SearchBarViewArea. Cached dictionary JSON is shown at once; otherwise it is requested, and a
 * callback caches and shows it.
 */
package com.dordezo.searchview;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dordezo.utils.HttpHelper;

import org.json.JSONObject;

final class AreaCheckedListener implements OnCheckedChangeListener{

    final SearchBarViewArea area;

    AreaCheckedListener(SearchBarViewArea parent) {
        area = parent;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == area.areaTab.getId()) {
            JSONObject data = area.cache.getJSONObject("area");
            // On a cache miss, showDistricts runs only from AreaCheckedDataCallback, once the
            // request delivers data.
            if (data == null) {
                HttpHelper.requestJson(area.context, "http://api.rental.example/find/getDistrictDic", null, new AreaCheckedDataCallback(this));
            } else {
            	// 直接显示缓存值
            	area.showDistricts(data);
            }
        } else if (checkedId == area.subwayTab.getId()) {
            JSONObject data = area.cache.getJSONObject("subway");
            if (data == null) {
                HttpHelper.requestJson(area.context, "http://api.rental.example/find/getSubwayDic", null, new SubwayCheckedDataCallback(this));
            } else {
                area.showSubways(data);
            }
        }
    }
}
