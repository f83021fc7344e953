// Stand-in for the Baidu map SDK's OverlayManager helper (the real SDK can't be had here): addToMap adds the subclass's overlays to the stand-in map; zoomToSpan does nothing.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                baiduMap.addOverlay(option);
            }
        }
    }

    public final void zoomToSpan() {
    }
}
