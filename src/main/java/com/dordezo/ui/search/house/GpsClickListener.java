/*
 * On tap, logs the event, turns on my-location for the activity's map and restarts location
 * tracking from scratch. Any earlier LocationClient has its listener removed and is stopped. A new
 * client and a new LocationReceiver are then stored on the activity and started with GPS, address
 * lookup and bd09ll coordinates.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dordezo.utils.StatisticsManager;

final class GpsClickListener implements android.view.View.OnClickListener
{
    final PoiSearchActivity activity;

    GpsClickListener(PoiSearchActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        StatisticsManager.getInstance(activity);
        StatisticsManager.trackMapUser();
        activity.baiduMap.setMyLocationEnabled(true);
        // The old client is torn down first so that repeated taps do not leave several clients
        // delivering fixes to the map.
        if (activity.locationClient != null)
        {
            activity.locationClient.unRegisterLocationListener(activity.mapOverlayHelper);
            activity.locationClient.stop();
        }
        activity.locationClient = new LocationClient(activity);
        activity.mapOverlayHelper = new LocationReceiver(activity);
        activity.locationClient.registerLocationListener(activity.mapOverlayHelper);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.getAddrType();
        activity.locationClient.setLocOption(option);
        activity.locationClient.start();
    }
}
