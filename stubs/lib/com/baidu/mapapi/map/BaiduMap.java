// Stand-in for the Baidu map SDK's BaiduMap (the real SDK can't be had here): a no-op map; overlays, info windows and camera moves are dropped and no marker is ever clicked.
package com.baidu.mapapi.map;

public class BaiduMap {
    BaiduMap() {
    }

    public final void addOverlay(OverlayOptions options) {
    }

    public final void animateMapStatus(MapStatusUpdate update) {
    }

    public final void clear() {
    }

    public final void setMyLocationEnabled(boolean enabled) {
    }

    public final void showInfoWindow(InfoWindow infoWindow) {
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
