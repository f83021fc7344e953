// Stand-in for the Baidu map SDK's OverlayOptions (the real SDK can't be had here): type only.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
