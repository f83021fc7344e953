/*
 * Sends analytics events through MobclickAgent, one method per tracked user action, all with the
 * Context given at construction. Each method either calls onEventValue with an event id, an
 * optional attribute map and a value of 1, or calls onEvent with the id alone. trackPriceSort and
 * trackPriceRange map integer codes to ids and send nothing for other codes, and trackHouseFilter
 * can send up to four events from one FilterParams.
 */
package com.dordezo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dordezo.model.FilterParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengStatistic {
    /**
     * Set once in the constructor and passed to every MobclickAgent call.
     */
    private Context context;

    public UmengStatistic(Context context)
    {
        this.context = context;
    }

    /** 首页搜索条 */
    public final void trackMainSearchBar()
    {
        Map<String, String> map = new HashMap<String, String>();
        // The key and value are fixed, so each call records the same pair and only the event id
        // marks the tap.
        map.put("MainContentFragment", "首页搜索条");
        
        MobclickAgent.onEventValue(context, "main_search_bar", map, 1);
    }

    /** 租金排序：0 默认，1 正序，2 逆序 */
    public final void trackPriceSort(int sort)
    {
        // Values outside 0 to 2 fall to default and send no event.
        switch (sort)
        {
            case 0:
                MobclickAgent.onEventValue(context, "price_default", null, 1);
                break;
            case 1:
                MobclickAgent.onEventValue(context, "price_asc", null, 1);
                break;
            case 2:
                MobclickAgent.onEventValue(context, "price_desc", null, 1);
                break;
            default:
                break;
        }
    }

    /** 【统计点】房源筛选 */
    public final void trackHouseFilter(FilterParams params)
    {
        // A null params sends nothing. Otherwise one event each for rental type, room count and
        // area, plus one for orientation unless it holds an unlisted value. Example: rentalType
        // "0", roomCount 2, empty areaKey and orientation "南" send entireRent_zz, houseType_2,
        // area_unl and orientation_n.
        if(params != null){
            //统计租屋
            if(params.rentalType.equals("1")){
                MobclickAgent.onEventValue(context, "entireRent_unl", null, 1);
            }else if(params.rentalType.equals("0")){
                MobclickAgent.onEventValue(context, "entireRent_zz", null, 1);
            }else{
                MobclickAgent.onEventValue(context, "entireRent_hz", null, 1);
            }

            //统计户型
            switch (params.roomCount)
            {
                case 1:
                    MobclickAgent.onEventValue(context,"houseType_1", null, 1);
                    break;
                case 2:
                    MobclickAgent.onEventValue(context, "houseType_2", null, 1);
                    break;
                case 3:
                    MobclickAgent.onEventValue(context, "houseType_3", null, 1);
                    break;
                case 0:
                    MobclickAgent.onEventValue(context, "houseType_unl", null, 1);
                    break;
                case 4:
                    MobclickAgent.onEventValue(context, "houseType_4", null, 1);
                    break;
            }
            //统计面积
            if(!TextUtils.isEmpty(params.areaKey)){
                MobclickAgent.onEventValue(context, "area_"+params.areaKey, null, 1);
            } else {
                MobclickAgent.onEventValue(context, "area_unl", null, 1);
            }

            //统计朝向
            if(!TextUtils.isEmpty(params.orientation)){
                if(params.orientation.equals("东")){
                    MobclickAgent.onEventValue(context,"orientation_d", null, 1);
                }else if(params.orientation.equals("南")){
                    MobclickAgent.onEventValue(context,"orientation_n", null, 1);
                }else if(params.orientation.equals("西")){
                    MobclickAgent.onEventValue(context,"orientation_x", null, 1);
                }else if(params.orientation.equals("东南")){
                    MobclickAgent.onEventValue(context,"orientation_dn", null, 1);
                }else if(params.orientation.equals("other")){
                    MobclickAgent.onEventValue(context,"orientation_other", null, 1);
                }
            } else {
                MobclickAgent.onEventValue(context, "orientation_unl", null, 1);
            }
        }
    }
    
    /** 【网络】点击联想词搜索动作完成 */
    public final void trackSearchKeywordFinish(String word)
    {
        // The word is the attribute value under one fixed label, so results group by word.
        Map<String, String> map = new HashMap<String, String>();
        map.put("点击联想词搜索动作完成(网络)", word);

        MobclickAgent.onEventValue(context, "search_keyword_input_finish", map, 1);
    }

    /** 【搜索】区域-商圈搜索 */
    public final void trackSearchArea(String area, String location)
    {
        // The area and location arguments go out together on one event under two separate keys.
        Map<String, String> map = new HashMap<String, String>();
        map.put("区域", area);
        map.put("商圈", location);

        MobclickAgent.onEventValue(context, "result_searchBar_area", map, 1);
    }


    /** 【搜索】区域搜索 */
    public final void trackSearchAreaOption()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("SearchHouseAreaOption.class", "搜索-区域搜索");

        MobclickAgent.onEventValue(context, "search_area", map, 1);
    }

    /** 租金区间：0 不限，1 1000以下，2 1000-2000，3 2000-3000，4 3000-4000，5 4000以上 */
    public final void trackPriceRange(int range)
    {
        // Codes outside 0 to 5 send nothing.
        switch (range)
        {
            case 0:
                MobclickAgent.onEventValue(context, "price_unl", null, 1);
                break;
            case 1:
                MobclickAgent.onEventValue(context, "price_1000_down", null, 1);
                break;
            case 2:
                MobclickAgent.onEventValue(context, "price_1000_2000", null, 1);
                break;
            case 3:
                MobclickAgent.onEventValue(context, "price_2000_3000", null, 1);
                break;
            case 4:
                MobclickAgent.onEventValue(context, "price_3000_4000", null, 1);
                break;
            case 5:
                MobclickAgent.onEventValue(context, "price_4000_above", null, 1);
                break;
            default:
                break;
        }
    }

    /** 【搜索】地铁搜索 */
    public final void trackSearchSubwayOption()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("SearchHouseSubwayOption.class", "搜索-地铁搜索");

        MobclickAgent.onEventValue(context, "search_subway", map, 1);
    }

    /** 【搜索】自定义价格 */
    public final void trackCustomPrice(String minPrice, String maxPrice)
    {
        Map<String, String> map = new HashMap<String, String>();
        // The bounds are joined with a hyphen, e.g. "1000" and "2500" give "1000-2500"; a null
        // bound appears as the text "null".
        map.put("自定义价格", minPrice + "-" + maxPrice);

        MobclickAgent.onEventValue(context, "price_custom", map, 1);
    }

    /** 【找房】行政区 */
    public final void trackAdministrativeArea(String name)
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("区域找房-行政区", name);

        MobclickAgent.onEventValue(context, "search_area_administrative", map, 1);
    }

    /** 【找房】行政区-商圈 */
    public final void trackBusinessArea(String name)
    {
        Map<String, String> map = new HashMap<String, String>();
        // Uses the same attribute key as trackAdministrativeArea, so only the event id separates
        // district picks from business-area picks.
        map.put("区域找房-行政区", name);

        MobclickAgent.onEventValue(context, "search_area_business_area", map, 1);
    }

    /** 【找房】地铁-线路 */
    public final void trackSubwayLine(String name)
    {
        // Line picks and station picks use different event ids and different keys.
        Map<String, String> map = new HashMap<String, String>();
        map.put("地铁找房-线路", name);

        MobclickAgent.onEventValue(context, "search_subway_line", map, 1);
    }

    /** 【找房】地铁-线路-站点 */
    public final void trackSubwayStation(String name)
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("地铁找房-线路-站点", name);

        MobclickAgent.onEventValue(context, "search_subway_line_station", map, 1);
    }

    /** 【搜索】搜索关键字内容 */
    public final void trackSearchKeywordInput(String keyword)
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("搜索关键字内容", keyword);

        MobclickAgent.onEventValue(context, "search_keyword_input", map, 1);
    }

    /** 首页最新房源列表点击 */
    public final void trackNewestList()
    {
        Map<String, String> map = new HashMap<String, String>();
        // The key names a view and the value is a fixed label; every call sends the same pair.
        map.put("BannerLinearLayout.view", "首页-最新房源");

        MobclickAgent.onEventValue(context, "mainPage_newestList", map, 1);
    }

    /** 【房源详情】收藏 */
    public final void trackCollection()
    {
        Map<String, String> map = new HashMap<String, String>();
        // The attribute is constant, so the event counts taps without recording which listing was
        // saved.
        map.put("HouseInformation.class", "房源详情");

        MobclickAgent.onEventValue(context, "collection", map, 1);
    }

    /** 【找房】地铁 */
    public final void trackSubwayMap()
    {
        Map<String, String> map = new HashMap<String, String>();
        // Shares the HouseInformation.class key with trackMap and trackCollection; the event ids
        // and labels keep them apart.
        map.put("HouseInformation.class", "地铁-地图");

        MobclickAgent.onEventValue(context, "subway_map", map, 1);
    }

    /** 【地图】 */
    public final void trackMap()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("HouseInformation.class", "地图");

        MobclickAgent.onEventValue(context, "map", map, 1);
    }

    /** 【地图-我的位置】 */
    public final void trackMapUser()
    {
        Map<String, String> map = new HashMap<String, String>();
        // The map_* methods from here on all use the PoiSearchActivity.class key with one label
        // per category, so they differ only in event id and label.
        map.put("PoiSearchActivity.class", "地图-我的位置");

        MobclickAgent.onEventValue(context, "map_user", map, 1);
    }

    /** 【地图-小区位置】 */
    public final void trackMapCommunity()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PoiSearchActivity.class", "地图-小区位置");

        MobclickAgent.onEventValue(context, "map_community", map, 1);
    }

    /** 【地图-地铁】 */
    public final void trackMapSubway()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PoiSearchActivity.class", "地图-地铁");

        MobclickAgent.onEventValue(context, "map_subway", map, 1);
    }

    /** 【地图-公交】 */
    public final void trackMapTransit()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PoiSearchActivity.class", "地图-公交");

        MobclickAgent.onEventValue(context, "map_transit", map, 1);
    }

    /** 【地图-购物】 */
    public final void trackMapShopping()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PoiSearchActivity.class", "地图-购物");

        MobclickAgent.onEventValue(context, "map_shopping", map, 1);
    }

    /** 【地图-餐饮】 */
    public final void trackMapFood()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PoiSearchActivity.class", "地图-餐饮");

        MobclickAgent.onEventValue(context, "map_food", map, 1);
    }

    /** 【地图-娱乐】 */
    public final void trackMapEntertainment()
    {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PoiSearchActivity.class", "地图-娱乐");

        MobclickAgent.onEventValue(context, "map_entertainment", map, 1);
    }

    /** 房源来源：不限 */
    public final void trackSourceUnl()
    {
        // From here on events carry only an id through onEvent, with no attributes and no value
        // argument.
        MobclickAgent.onEvent(context, "source_unl");
    }

    /** 房源来源：公寓 */
    public final void trackSourceApartment()
    {
        MobclickAgent.onEvent(context, "source_apartment");
    }

    /** 整租房源 */
    public final void trackEntireRent()
    {
        MobclickAgent.onEvent(context, "entire_rent");
    }

    /** 合租房源 */
    public final void trackFlatShare()
    {
        MobclickAgent.onEvent(context, "flat_share");
    }

    /** 推荐列表房源明细页面统计 */
    public final void trackRecommendedDetail()
    {
        // Recommended-list and search-list actions are tracked as pairs whose ids differ only by
        // prefix: detail page, phone and reserve.
        MobclickAgent.onEvent(context, "recommendedList_houseInformationPage");
    }

    /** 搜索列表房源明细页面统计 */
    public final void trackSearchDetail()
    {
        MobclickAgent.onEvent(context, "searchList_houseInformationPage");
    }

    /** 推荐列表一键拨号统计 */
    public final void trackRecommendedPhone()
    {
        MobclickAgent.onEvent(context, "recommendedList_phone");
    }

    /** 搜索列表一键拨号统计 */
    public final void trackSearchPhone()
    {
        MobclickAgent.onEvent(context, "searchList_phone");
    }

    /** 推荐列表预约统计 */
    public final void trackRecommendedReserve()
    {
        MobclickAgent.onEvent(context, "recommendedList_reserve");
    }

    /** 搜索列表预约统计 */
    public final void trackSearchReserve()
    {
        MobclickAgent.onEvent(context, "searchList_reserve");
    }

    /** 内部分享统计 */
    public final void trackInShare()
    {
        // In-app and outside sharing are counted as two separate events.
        MobclickAgent.onEvent(context, "in_share");
    }

    /** 外部分享统计 */
    public final void trackOutShare()
    {
        MobclickAgent.onEvent(context, "out_share");
    }

    /** 签约说明同意 */
    public final void trackSigningAgree()
    {
        // Agreeing to the signing statement and signing itself are separate events.
        MobclickAgent.onEvent(context, "signingStatement_agree");
    }

    /** 签约统计 */
    public final void trackSign()
    {
        MobclickAgent.onEvent(context, "sign");
    }

    /** 提交预约申请统计 */
    public final void trackSubmitAppointment()
    {
        MobclickAgent.onEvent(context, "submit_application_appointment");
    }

    /** 返回首页统计 */
    public final void trackBackToMain()
    {
        MobclickAgent.onEvent(context, "backToMainPage");
    }

    /** 房屋管理之刷新 */
    public final void trackRefresh()
    {
        MobclickAgent.onEvent(context, "houseManagement_refresh");
    }

    /** 房屋管理之房屋出租 */
    public final void trackRentOut()
    {
        MobclickAgent.onEvent(context, "houseManagement_rentout");
    }

    /** 合同支付页统计 */
    public final void trackContractPayment()
    {
        // The contract payment page and rent payment are distinct events.
        MobclickAgent.onEvent(context, "contractInformation_payment");
    }

    /** 租金支付统计 */
    public final void trackRentPayment()
    {
        MobclickAgent.onEvent(context, "rent_payment");
    }

    /** 【统计点】确认支付页点击银联支付 */
    public final void trackUnionPay()
    {
        MobclickAgent.onEvent(context, "confirmPayment_unionPay");
    }

    /** 房源筛选重置 */
    public final void trackFilterReset()
    {
        // Resetting the filter is counted on its own; no FilterParams values go with it.
        MobclickAgent.onEvent(context, "filter_reset");
    }
}
