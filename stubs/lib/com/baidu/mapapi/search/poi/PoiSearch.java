// Stand-in for the Baidu map SDK's PoiSearch (the real SDK can't be had here): a no-op; searchNearby searches nothing, so the listener is never called.
package com.baidu.mapapi.search.poi;

public final class PoiSearch {
    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    }

    public void searchNearby(PoiNearbySearchOption option) {
    }

    public void destroy() {
    }
}
