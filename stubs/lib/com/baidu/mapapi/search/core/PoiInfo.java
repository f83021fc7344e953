// Stand-in for the Baidu map SDK's PoiInfo (the real SDK can't be had here): a point of interest's name, address and location.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
