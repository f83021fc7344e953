// Stand-in for the Baidu map SDK's MapStatusUpdate (the real SDK can't be had here): type only.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
