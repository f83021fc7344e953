/*
 * Forwards each app tracking event through static methods to one shared UmengStatistic, and
 * reports a viewed offer to a server endpoint through an instance method. The static statistics
 * field stays null until getInstance runs, so getInstance must be called before any track method.
 * Both fields are created lazily on first use and then kept for the life of the class, so the
 * statistics object is built with the context of the first getInstance call.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.content.Context;

import com.dordezo.main.GlobalApplication;
import com.dordezo.model.FilterParams;
import com.loopj.android.http.RequestParams;

/**
 * statistics manager
 */
public final class StatisticsManager {

    /**
     * Lazily created singleton; only reportOffer needs it, since every track method is static.
     */
    private static StatisticsManager instance;
    /**
     * Shared by every track method; each one dereferences it directly with no null check.
     */
    private static UmengStatistic statistics;
    
    /**
     * Each track method below only delegates to the same-named method on the shared statistics
     * object and adds no logic of its own.
     */
    public static void trackSourceUnl() {
    	statistics.trackSourceUnl();
    }
    
    public static void trackSourceApartment() {
    	statistics.trackSourceApartment();
    }

    public static void trackFilterReset() {
    	statistics.trackFilterReset();
    }
    
    public static void trackFlatShare() {
    	statistics.trackFlatShare();
    }
    
    public static void trackEntireRent() {
    	statistics.trackEntireRent();
    }
    
    public static void trackSubmitAppointment() {
    	statistics.trackSubmitAppointment();
    }
    
    public static void trackSigningAgree() {
    	statistics.trackSigningAgree();
    }
    
    public static void trackContractPayment() {
    	statistics.trackContractPayment();
    }
    
    public static void trackRentPayment() {
    	statistics.trackRentPayment();
    }
    
    public static void trackUnionPay() {
    	statistics.trackUnionPay();
    }
    
    /**
     * returns the shared instance, creating it and the Umeng statistics on first use
     */
    public static StatisticsManager getInstance(Context context) {
        if (instance == null) {
            instance = new StatisticsManager();
        }
        // Created only once; later calls with a different context keep the statistics built from
        // the first one.
        if (statistics == null) {
        	statistics = new UmengStatistic(context);
        }
        return instance;
    }

    public static void trackMainSearchBar() {
    	statistics.trackMainSearchBar();
    }
    
    /**
     * The sort type is passed through unchanged; its meaning is decided by the statistics object.
     */
    public static void trackPriceSort(int type) {
    	statistics.trackPriceSort(type);
    }

    /**
     * The same FilterParams reference is handed on, so the recorder sees whatever state the object
     * has at call time.
     */
    public static void trackHouseFilter(FilterParams params) {
    	statistics.trackHouseFilter(params);
    }
    
    public static void trackSearchKeywordFinish(String area) {
    	statistics.trackSearchKeywordFinish(area);
    }
    
    public static void trackSearchArea(String barTitle, String opt) {
    	statistics.trackSearchArea(barTitle, opt);
    }
    
    public static void trackSearchAreaOption() {
    	statistics.trackSearchAreaOption();
    }
    
    public static void trackPriceRange(int range) {
    	statistics.trackPriceRange(range);
    }
    
    public static void trackSearchKeywordInput(String area) {
    	statistics.trackSearchKeywordInput(area);
    }
    
    /**
     * Bounds are forwarded as raw strings with no parsing or range check here.
     */
    public static void trackCustomPrice(String lowerPrice, String upperPrice) {
    	statistics.trackCustomPrice(lowerPrice, upperPrice);
    }
    
    public static void trackSearchSubwayOption() {
    	statistics.trackSearchSubwayOption();
    }
    
    public static void trackBusinessArea(String barTitle) {
    	statistics.trackBusinessArea(barTitle);
    }
    
    public static void trackNewestList() {
    	statistics.trackNewestList();
    }
    
    public static void trackAdministrativeArea(String barTitle) {
    	statistics.trackAdministrativeArea(barTitle);
    }
    
    public static void trackCollection() {
    	statistics.trackCollection();
    }
    
    public static void trackSubwayLine(String lineName) {
    	statistics.trackSubwayLine(lineName);
    }
    
    public static void trackOutShare() {
    	statistics.trackOutShare();
    }
    
    /**
     * The station name arrives in a parameter named area and is forwarded as is.
     */
    public static void trackSubwayStation(String area) {
    	statistics.trackSubwayStation(area);
    }
    
    public static void trackInShare() {
    	statistics.trackInShare();
    }
    
    public static void trackBackToMain() {
    	statistics.trackBackToMain();
    }
    
    public static void trackSign() {
    	statistics.trackSign();
    }
    
    public static void trackRefresh() {
    	statistics.trackRefresh();
    }
    
    public static void trackRentOut() {
    	statistics.trackRentOut();
    }
    
    public static void trackRecommendedDetail() {
    	statistics.trackRecommendedDetail();
    }
    
    public static void trackSearchDetail() {
    	statistics.trackSearchDetail();
    }
    
    public static void trackRecommendedPhone() {
    	statistics.trackRecommendedPhone();
    }
    
    public static void trackSearchPhone() {
    	statistics.trackSearchPhone();
    }
    
    public static void trackRecommendedReserve() {
    	statistics.trackRecommendedReserve();
    }

    public static void trackSearchReserve() {
    	statistics.trackSearchReserve();
    }
    
    public static void trackMap() {
    	statistics.trackMap();
    }
    
    public static void trackSubwayMap() {
    	statistics.trackSubwayMap();
    }
    
    public static void trackMapCommunity() {
    	statistics.trackMapCommunity();
    }
    
    public static void trackMapUser() {
    	statistics.trackMapUser();
    }
    
    public static void trackMapSubway() {
    	statistics.trackMapSubway();
    }

    public static void trackMapTransit() {
    	statistics.trackMapTransit();
    }
    
    public static void trackMapShopping() {
    	statistics.trackMapShopping();
    }

    public static void trackMapFood() {
    	statistics.trackMapFood();
    }
    
    public static void trackMapEntertainment() {
    	statistics.trackMapEntertainment();
    }
    
    /**
     * reports a house offer to the server together with the user's uid and token
     */
    public final void reportOffer(Activity context, String sid, String room_id, String offer_id, String source) {
        final RequestParams reportParams = new RequestParams();
        // The activity's application must be a GlobalApplication, or this cast throws
        // ClassCastException; it supplies the logged-in uid and token.
        final GlobalApplication application = (GlobalApplication)context.getApplication();
        reportParams.put("uid", application.getUid());
        reportParams.put("token", application.getToken());
        // sid, room_id and offer_id are put as given; none is checked for null or empty here.
        reportParams.put("sid", sid);
        reportParams.put("room_id", room_id);
        reportParams.put("offer_id", offer_id);
        // The source argument is sent under the key a.
        reportParams.put("a", source);
        // The request is sent through HttpHelper to a fixed endpoint, with this manager passed to
        // the EmptyJsonCallback that receives the response.
        HttpHelper.sendRequest(context, "https://api.rental.example/service/p", reportParams, new EmptyJsonCallback(this));
    }
}
