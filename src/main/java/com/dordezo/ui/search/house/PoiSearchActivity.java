/*
 * Shows a housing community on a Baidu map and searches for places of one keyword within 2000
 * metres of it. onCreate reads the community position and texts from the launching Intent and
 * draws the community marker. It then either shows the community's info window or, when a subway
 * target is passed, starts a nearby subway search at once. Results come back to onGetPoiResult,
 * which redraws the map with the found places and, in subway-target mode, labels the passed
 * station with its distance from the community. communityLatLng, category and resultHandler are
 * shared between the search call and its callback, so showCommunityMarker must run before
 * searchNearby.
 */
package com.dordezo.ui.search.house;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dordezo.main.R;
import com.dordezo.utils.DisplayHelper;
import com.dordezo.utils.OfflineDialog;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 在地图上显示小区位置，并搜索小区周边的场所
 */
public class PoiSearchActivity extends FragmentActivity implements
        PopupWindow.OnDismissListener, OnGetPoiSearchResultListener,
        OnGetSuggestionResultListener {
    private String address;
    private String communityName;
    /**
     * Reallocated at each successful result and sized to the number of places returned; filled
     * only in subway-target mode.
     */
    LatLng[] poiLatLngs;
    Double[] poiDistances;

    PoiSearch poiSearch = null;
    private SuggestionSearch suggestionSearch = null;
    BaiduMap baiduMap = null;

    private ArrayAdapter<String> suggestionAdapter = null;
    /**
     * Keyword of the last nearby search; onGetPoiResult compares it with the subway keyword to
     * choose its not-found handling and whether to zoom.
     */
    String category = "";
    /**
     * Set in onCreate when the Intent carries non-empty action, subX and subY; it enables the
     * station labelling in onGetPoiResult.
     */
    boolean hasSubwayTarget = false;
    private ImageView backButton;
    LatLng communityLatLng;
    private Button locateButton;
    private Button selfLocateButton;

    private String subAddress;
    private String subName;
    private double targetLat;
    private double targetLng;
    private RadioGroup searchTypeGroup;
    /**
     * Read from the Intent extras x and y, defaulting to 0; showCommunityMarker uses x as the
     * latitude and y as the longitude.
     */
    double communityX;
    double communityY;
    private final int subwayCode = 3;
    private final int busCode = 4;

    /**
     * The what value of the message sent to resultHandler when a subway search finds nothing; it
     * starts at subwayCode, 3.
     */
    int messageWhat = subwayCode;
    private final int schoolCode = 5;
    private final int hospitalCode = 7;
    private final int parkCode = 9;
    private RadioButton subwayRadio;

    LocationClient locationClient;
    LocationReceiver mapOverlayHelper;
    /**
     * zoomToSpan is applied only when this is true and the last search was for subways.
     */
    boolean zoomToSpanEnabled = false;

    /**
     * Pops the map_pop_view layout at the community point with its name and address; -90 is the
     * InfoWindow's vertical pixel offset, lifting the popup above the point, and communityLatLng
     * must already be set by showCommunityMarker.
     */
    final void showCommunityInfoWindow() {
        View view = getLayoutInflater().inflate(R.layout.map_pop_view, null);
        TextView title = (TextView) view.findViewById(R.id.marker_title);
        TextView detail = (TextView) view.findViewById(R.id.marker_text);
        title.setText(communityName);
        detail.setText(address);
        InfoWindow infoWindow = new InfoWindow(view, communityLatLng, -90);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Same popup for any point; the first argument becomes the latitude, so callers pass
     * (latitude, longitude) despite the y, x parameter names.
     */
    final void showInfoWindow(double y, double x, String name, String address) {
        View view = getLayoutInflater().inflate(R.layout.map_pop_view, null);
        TextView title = (TextView) view.findViewById(R.id.marker_title);
        TextView detail = (TextView) view.findViewById(R.id.marker_text);
        title.setText(name);
        detail.setText(address);
        LatLng ll = new LatLng(y, x);
        InfoWindow infoWindow = new InfoWindow(view, ll, -90);
        baiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Builds the point as LatLng(x, y), so x is the latitude, and keeps it in communityLatLng for
     * later searches and popups; it adds a draggable marker at z-index 5 and animates the map to
     * it at zoom level 15.
     */
    public final void showCommunityMarker(double x, double y) {
        communityLatLng = new LatLng(x, y);
        BitmapDescriptor icon = BitmapDescriptorFactory
                .fromResource(R.drawable.community_map);
        MarkerOptions myMarkerOptions = new MarkerOptions().position(
                communityLatLng).icon(icon).zIndex(5).draggable(true);
        baiduMap.addOverlay(myMarkerOptions);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
                communityLatLng, 15.0f);
        baiduMap.animateMapStatus(update);
    }

    /**
     * Asks for at most 10 places per page matching the keyword within 2000 metres of
     * communityLatLng; the answer arrives later in onGetPoiResult. A new SearchHandler replaces
     * resultHandler on every call, so the not-found branch there posts to the handler made by the
     * latest call.
     */
    public final void searchNearby(String category) {
        PoiNearbySearchOption option = new PoiNearbySearchOption()
                .location(communityLatLng).pageCapacity(10).keyword(category)
                .radius(2000);
        poiSearch.searchNearby(option);
        resultHandler = new SearchHandler(this);
    }

    /**
     * Assigned in searchNearby and read by the not-found branch of onGetPoiResult.
     */
    private Handler resultHandler;

    /**
     * 创建地图
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poisearch);
        // 初始化搜索模块，注册事件监听
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
        // Filled from onGetSuggestionResult each time suggestions arrive.
        suggestionAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line);

        MapView mMapView = (MapView) findViewById(R.id.bmapView);
        mMapView.showZoomControls(false);
        baiduMap = mMapView.getMap();
        backButton = (ImageView) findViewById(R.id.back_btn);

        locateButton = (Button) findViewById(R.id.bt_loc);
        selfLocateButton = (Button) findViewById(R.id.bt_self_loc);

        searchTypeGroup = (RadioGroup) findViewById(R.id.ll_poisearch);

        subwayRadio = (RadioButton) findViewById(R.id.rb_subway);

        communityX = getIntent().getDoubleExtra("x", 0);
        communityY = getIntent().getDoubleExtra("y", 0);
        address = getIntent().getStringExtra("address");
        communityName = getIntent().getStringExtra("communityName");

        // Subway-target mode needs all three of action, subX and subY to be non-empty; if any is
        // null or empty, only the community marker and its popup are shown.
        if (TextUtils.isEmpty(getIntent().getStringExtra("action"))
                || TextUtils.isEmpty(getIntent().getStringExtra("subX"))
                || TextUtils.isEmpty(getIntent().getStringExtra("subY"))) {
            showCommunityMarker(communityX, communityY);
            showCommunityInfoWindow();
        } else {
            showCommunityMarker(communityX, communityY);
            hasSubwayTarget = true;
            // Checked before the RadioGroup listener is attached further down, so this does not
            // fire CategoryCheckListener.
            subwayRadio.setChecked(true);
            subAddress = getIntent().getStringExtra("subAddress");
            subName = getIntent().getStringExtra("subName");
            // subX and subY arrive as strings; a non-numeric value throws NumberFormatException
            // here. The parsed values are later compared for exact equality with the found
            // stations' coordinates.
            targetLat = Double.parseDouble(getIntent().getStringExtra("subX"));
            targetLng = Double.parseDouble(getIntent().getStringExtra("subY"));

            category = "地铁";
            // Runs after showCommunityMarker, so communityLatLng is already set as the search
            // centre.
            searchNearby(category);
        }

        backButton.setOnClickListener(new BackClickListener(this));
        locateButton.setOnClickListener(new LocateClickListener(this));
        selfLocateButton.setOnClickListener(new GpsClickListener(this));
        searchTypeGroup.setOnCheckedChangeListener(new CategoryCheckListener(
                this));

        WindowUtils.setTranslucentStatus(true, this);
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // The search objects and the map view are released here; locationClient is stopped only if
        // one was created.
        poiSearch.destroy();
        suggestionSearch.destroy();
        baiduMap.setMyLocationEnabled(false);
        if (locationClient != null) {
            locationClient.stop();
        }
        ((MapView) findViewById(R.id.bmapView)).onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(
                    this,
                    result.getName() + ": " + result.getAddress(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result and RESULT_NOT_FOUND are treated alike. For a subway search a message with
        // what = messageWhat goes to resultHandler; for any other keyword the user sees the
        // nothing-within-2km dialog.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            if (category.equals("地铁")) {
                Message msg = new Message();
                msg.what = messageWhat;
                resultHandler.sendMessage(msg);
            } else {
                OfflineDialog.showOfflineDialog(this, "附近2km内未搜索到该场所",
                        DisplayHelper.getDisplay(this));
            }
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Clearing removes every overlay, including the community marker, before this result's
            // markers are added.
            baiduMap.clear();
            PoiOverlayManager overlay = new PoiOverlayManager(this, baiduMap);
            // The new overlay manager handles marker taps for this result.
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setResult(result);
            poiLatLngs = new LatLng[result.getAllPoi().size()];
            poiDistances = new Double[result.getAllPoi().size()];
            // Labelling needs the subway-target flag plus a non-empty subAddress and subName.
            if (hasSubwayTarget && !TextUtils.isEmpty(subAddress)
                    && !TextUtils.isEmpty(subName)) {
                for (int i = 0; i < result.getAllPoi().size(); i++) {
                    PoiInfo info = result.getAllPoi().get(i);
                    poiLatLngs[i] = new LatLng(info.location.latitude,
                            info.location.longitude);
                    // Straight-line distance in metres from the community to each place, in result
                    // order.
                    poiDistances[i] = DistanceUtil.getDistance(
                            communityLatLng, poiLatLngs[i]);
                }

                // Bubble sort of the distances ascending, in place: [500.0, 300.0, 800.0] becomes
                // [300.0, 500.0, 800.0]. poiLatLngs is not reordered.
                for (int i = 0; i < poiDistances.length; i++) {
                    for (int j = 0; j < poiDistances.length - 1 - i; j++) {
                        if (poiDistances[j] > poiDistances[j + 1]) {
                            double temp = poiDistances[j];
                            poiDistances[j] = poiDistances[j + 1];
                            poiDistances[j + 1] = temp;
                        }
                    }
                }

                // Only a place whose coordinates equal targetLat and targetLng exactly gets the
                // popup, with subAddress as its title and subName plus the distance as its detail.
                for (int i = 0; i < poiLatLngs.length; i++) {
                    if (poiLatLngs[i].latitude == targetLat
                            && poiLatLngs[i].longitude == targetLng) {
                        // The label uses the distance from the community to this station,
                        // rounded to whole metres (812.6 shows as 813).
                        showInfoWindow(
                                poiLatLngs[i].latitude,
                                poiLatLngs[i].longitude,
                                subAddress,
                                subName + "(距房源"
                                        + Math.round(DistanceUtil.getDistance(
                                                communityLatLng, poiLatLngs[i]))
                                        + "米)");
                    }
                }
            }

            // Markers are drawn after any popup is shown.
            overlay.addToMap();
            // Fitting the view to all markers needs both zoomToSpanEnabled and a subway search.
            if (zoomToSpanEnabled && category.equals("地铁")) {
                overlay.zoomToSpan();
            }
        } else if (SearchResult.ERRORNO.AMBIGUOUS_KEYWORD == result.error) {

        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        // Nothing changes when there are no suggestions; otherwise the adapter's contents are
        // replaced by the non-null keys.
        if (res == null || res.getAllSuggestions() == null) {
            return;
        }
        suggestionAdapter.clear();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            if (info.key != null) {
                suggestionAdapter.add(info.key);
            }
        }
        suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // The MapView is paused and resumed together with the activity, and usage statistics are
        // reported on each transition.
        super.onPause();
        ((MapView) findViewById(R.id.bmapView)).onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView) findViewById(R.id.bmapView)).onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
