/*
 * Runs a chain of widening subway searches around the community for PoiSearchActivity. Message ids
 * 3, 4, 5, 7 and 9 each issue a nearby search for the same keyword with a page size of 10, at
 * radii of 3000, 4000, 5000, 7000 and 9000 meters. Each step writes the id of the next step into
 * activity.messageWhat, and 9 writes none. Every step sets category and turns zoomToSpanEnabled
 * on.
 */
package com.dordezo.ui.search.house;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.search.poi.PoiNearbySearchOption;

final class SearchHandler extends Handler
{
    final PoiSearchActivity activity;

    SearchHandler(PoiSearchActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        // Example: what 5 searches within 5000 meters and sets messageWhat to 7. Any id outside
        // the five cases reaches only the superclass.
        switch(msg.what)
        {
        case 3:
            activity.category = "\u5730\u94C1";
            activity.messageWhat = 4;
            activity.zoomToSpanEnabled = true;
            PoiNearbySearchOption option = (new PoiNearbySearchOption()).location(activity.communityLatLng).pageCapacity(10).keyword("\u5730\u94C1").radius(3000);
            // communityLatLng must already be set, because the search is centred on it.
            activity.poiSearch.searchNearby(option);
            break;

        case 4:
            activity.category = "\u5730\u94C1";
            activity.messageWhat = 5;
            activity.zoomToSpanEnabled = true;
            option = (new PoiNearbySearchOption()).location(activity.communityLatLng).pageCapacity(10).keyword("\u5730\u94C1").radius(4000);
            activity.poiSearch.searchNearby(option);
            break;

        case 5:
            activity.category = "\u5730\u94C1";
            activity.messageWhat = 7;
            activity.zoomToSpanEnabled = true;
            option = (new PoiNearbySearchOption()).location(activity.communityLatLng).pageCapacity(10).keyword("\u5730\u94C1").radius(5000);
            activity.poiSearch.searchNearby(option);
            break;

        case 7:
            activity.category = "\u5730\u94C1";
            activity.messageWhat = 9;
            activity.zoomToSpanEnabled = true;
            option = (new PoiNearbySearchOption()).location(activity.communityLatLng).pageCapacity(10).keyword("\u5730\u94C1").radius(7000);
            activity.poiSearch.searchNearby(option);
            break;

        case 9:
            activity.category = "\u5730\u94C1";
            activity.zoomToSpanEnabled = true;
            option = (new PoiNearbySearchOption()).location(activity.communityLatLng).pageCapacity(10).keyword("\u5730\u94C1").radius(9000);
            activity.poiSearch.searchNearby(option);
            break;
        }
        super.handleMessage(msg);
    }
}
