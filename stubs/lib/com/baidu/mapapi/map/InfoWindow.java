// Stand-in for the Baidu map SDK's InfoWindow (the real SDK can't be had here): keeps nothing; the stand-in map shows no info window.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class InfoWindow {
    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
