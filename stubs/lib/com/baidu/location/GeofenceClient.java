// Stand-in for the Baidu location SDK's GeofenceClient (the real SDK can't be had here): does nothing.
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
    public GeofenceClient(Context context) {
    }
}
