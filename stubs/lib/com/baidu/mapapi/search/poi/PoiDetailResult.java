// Stand-in for the Baidu map SDK's PoiDetailResult (the real SDK can't be had here): a detail result with no name or address (null).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
    public String getName() {
        return null;
    }

    public String getAddress() {
        return null;
    }
}
