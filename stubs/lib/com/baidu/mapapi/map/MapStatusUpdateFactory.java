// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (the real SDK can't be had here): gives an empty, non-null MapStatusUpdate.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newLatLngZoom(LatLng center, float zoom) {
        return new MapStatusUpdate();
    }
}
