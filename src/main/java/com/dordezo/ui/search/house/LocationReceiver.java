/*
 * Receives location fixes for PoiSearchActivity and shows each one on its map. Each fix gets a
 * draggable marker at z-index 5, a camera move to the fix at zoom 15, and an info window with a
 * fixed label and the fix's address string.
 */
package com.dordezo.ui.search.house;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dordezo.main.R;

// Referenced classes of package com.dordezo.ui.search.house:
//            PoiSearchActivity

public final class LocationReceiver
    implements BDLocationListener
{

	final PoiSearchActivity activity;

    public LocationReceiver(PoiSearchActivity activity1)
    {
        activity = activity1;
    }

    public final void onReceiveLocation(BDLocation bdlocation)
    {
        // A null fix, or one that arrives while the activity has no map, is dropped with no
        // change.
        if(bdlocation == null || activity.baiduMap == null)
        {
            return;
        } else
        {
            LatLng latlng = new LatLng(bdlocation.getLatitude(), bdlocation.getLongitude());
            BitmapDescriptor bitmapdescriptor = BitmapDescriptorFactory.fromResource(R.drawable.my_location_map);
            MarkerOptions options = (new MarkerOptions()).position(latlng).icon(bitmapdescriptor).zIndex(5).draggable(true);
            activity.baiduMap.addOverlay(options);
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(latlng, 15F);
            activity.baiduMap.animateMapStatus(update);
            // GpsClickListener sets setIsNeedAddress(true) on the client that feeds this listener,
            // which is what requests the address passed here.
            activity.showInfoWindow(bdlocation.getLatitude(), bdlocation.getLongitude(), "[\u6211\u7684\u4F4D\u7F6E]", bdlocation.getAddrStr());
            return;
        }
    }
}
