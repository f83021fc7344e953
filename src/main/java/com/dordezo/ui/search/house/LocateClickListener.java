/*
 * Recenters the map on the listing's community. It logs the tap, rebuilds communityLatLng, redraws
 * the community marker and its info window, then animates the map to that point at zoom 15.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.dordezo.utils.StatisticsManager;

final class LocateClickListener implements android.view.View.OnClickListener
{
    final PoiSearchActivity activity;

    LocateClickListener(PoiSearchActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        StatisticsManager.getInstance(activity);
        StatisticsManager.trackMapCommunity();
        // communityX is passed as the latitude and communityY as the longitude.
        activity.communityLatLng = new LatLng(activity.communityX, activity.communityY);
        activity.showCommunityMarker(activity.communityX, activity.communityY);
        activity.showCommunityInfoWindow();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(activity.communityLatLng, 15F);
        activity.baiduMap.animateMapStatus(u);
    }
}
