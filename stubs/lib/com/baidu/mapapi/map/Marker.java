// Stand-in for the Baidu map SDK's Marker (the real SDK can't be had here): a marker's position; the stand-in map never makes one.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
