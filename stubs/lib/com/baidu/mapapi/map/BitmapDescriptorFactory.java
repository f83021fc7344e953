// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (the real SDK can't be had here): gives an empty, non-null BitmapDescriptor.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
