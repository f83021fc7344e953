package com.dordezo.ui.search.house;

import android.view.View;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.dordezo.utils.PayUtils;

/**
 * Only the first POI is used. Its address and name are stored and shown as "address-name". Its
 * distance from the house, with positionY and positionX taken as latitude and longitude, is shown
 * as "约N米". A null or failed result hides nearSubwayLayout. Detail results are
 * ignored.
 */
final class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final HouseInformation owner;

    PoiSearchResultListener(HouseInformation paramHouseInformation) {
        this.owner = paramHouseInformation;
    }

    @Override
    public final void onGetPoiDetailResult(PoiDetailResult paramPoiDetailResult) {
    }

    @Override
    public final void onGetPoiResult(PoiResult paramPoiResult) {
        if ((paramPoiResult != null) && (paramPoiResult.error == SearchResult.ERRORNO.NO_ERROR)) {
            this.owner.subwayAddress = paramPoiResult.getAllPoi().get(0).address;
            this.owner.subwayName = paramPoiResult.getAllPoi().get(0).name;
            this.owner.subwayNameText.setText(new StringBuilder(String.valueOf(paramPoiResult.getAllPoi().get(0).address)).append("-").append(paramPoiResult.getAllPoi().get(0).name).toString());
            this.owner.location = paramPoiResult.getAllPoi().get(0).location;
            this.owner.kmText.setText("约" + HouseInformation.distanceBetween(this.owner, new LatLng(PayUtils.toDouble(this.owner.houseDetail.positionY).doubleValue(), PayUtils.toDouble(this.owner.houseDetail.positionX).doubleValue()), paramPoiResult.getAllPoi().get(0).location) + "米");
        } else {
            this.owner.nearSubwayLayout.setVisibility(View.GONE);
        }
    }
}
