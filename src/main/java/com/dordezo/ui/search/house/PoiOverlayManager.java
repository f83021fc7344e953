/*
 * Draws nearby-search results on the activity's Baidu map and answers marker taps. setResult
 * stores the PoiResult and redraws the community marker and its info window. getOverlayOptions
 * turns each POI into a green marker. onMarkerClick finds the POI at the tapped position and shows
 * a popup with its address and its distance from the community. setResult must run first, since
 * the other two read result without a null check.
 */
package com.dordezo.ui.search.house;

import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dordezo.main.R;

import java.util.ArrayList;
import java.util.List;

// Referenced classes of package com.dordezo.ui.search.house:
//            PoiSearchActivity

final class PoiOverlayManager extends OverlayManager
{
    final PoiSearchActivity activity;
    private PoiResult result;

    public PoiOverlayManager(PoiSearchActivity activity, BaiduMap baidumap)
    {
        super(baidumap);
        this.activity = activity;
    }

    /**
     * Inflates map_pop_view, fills in its title and text, and shows it as the map's info window at
     * the given point with a y offset of -57.
     */
    private void showMarkerPopup(double latitude, double longitude, String title, String text)
    {
        android.view.View view = activity.getLayoutInflater().inflate(R.layout.map_pop_view, null);
        TextView titleView = (TextView)view.findViewById(R.id.marker_title);
        TextView textView = (TextView)view.findViewById(R.id.marker_text);
        titleView.setText(title);
        textView.setText(text);
        LatLng latlng = new LatLng(latitude, longitude);
        InfoWindow infowindow = new InfoWindow(view, latlng, -57);
        activity.baiduMap.showInfoWindow(infowindow);
    }

    public final void setResult(PoiResult poiresult)
    {
        result = poiresult;
        activity.showCommunityMarker(activity.communityX, activity.communityY);
        activity.showCommunityInfoWindow();
    }

    public final List<OverlayOptions> getOverlayOptions()
    {
        ArrayList<OverlayOptions> arraylist = new ArrayList<OverlayOptions>();
        List<PoiInfo> list = result.getAllPoi();
        BitmapDescriptor bitmapdescriptor = BitmapDescriptorFactory.fromResource(R.drawable.local_green);
        for(int i=0; i<list.size(); i++)
        {
        	MarkerOptions options = (new MarkerOptions()).position(list.get(i).location).icon(bitmapdescriptor);
            arraylist.add(options);
            // Each marker is added to the map here as well as being returned to OverlayManager.
            activity.baiduMap.addOverlay(options);
        }

        return arraylist;
    }

    public final boolean onMarkerClick(Marker marker)
    {
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        // Every POI is visited, not only the match, and poiLatLngs and poiDistances are refilled
        // at each index. Both arrays therefore need a slot for each POI in the result.
        for(int i=0; i<result.getAllPoi().size(); i++)
        {
            PoiInfo info = result.getAllPoi().get(i);
            activity.poiLatLngs[i] = new LatLng(info.location.latitude, info.location.longitude);
            activity.poiDistances[i] = DistanceUtil.getDistance(activity.communityLatLng, activity.poiLatLngs[i]);
			// Matching uses exact equality of coordinates, so no popup appears when no POI sits
			// exactly at the marker's position.
			if(info.location.latitude != latitude || info.location.longitude != longitude)
                continue;
            String s[] = info.address.split(";");
            StringBuffer sbTmp = new StringBuffer();
            // Example: 'a;b;c;d;e;f' has 6 parts and is rebuilt as 'a;b;c;d;e;', a newline, then
            // 'f;'.
            if(s.length > 4)
            {
            	// Break long address lists after the 5th and 10th entries
            	for(int k=0; k<s.length; k++)
                {
					if(k == 4 || k== 9)
                    {
                    	sbTmp.append(s[k]).append(";\n");
                    } else
                    {
                    	sbTmp.append(s[k]).append(";");
                    }
                }

                // Cutting the last character removes the ';' after the final part. With exactly 5
                // or 10 parts, the final part ends in ';' plus a newline, so the newline is cut
                // instead.
                String address = sbTmp.toString().substring(0, sbTmp.toString().length() - 1);
                // The popup title is the address. The body is the POI name followed by its
                // DistanceUtil distance in meters, rounded to a whole number and placed between
                // fixed text literals.
                showMarkerPopup(info.location.latitude, info.location.longitude, address, (new StringBuilder(String.valueOf(info.name))).append("(\u8DDD\u623F\u6E90").append(Math.round(activity.poiDistances[i].doubleValue())).append("\u7C73)").toString());
            } else
            {
            	showMarkerPopup(info.location.latitude, info.location.longitude, info.address, (new StringBuilder(String.valueOf(info.name))).append("(\u8DDD\u623F\u6E90").append(Math.round(activity.poiDistances[i].doubleValue())).append("\u7C73)").toString());
            }
        }

        // Returning true marks the tap as handled whether or not a POI matched.
        return true;
    }
}
