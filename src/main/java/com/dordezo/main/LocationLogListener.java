/*
 * Handles each fix from the Baidu location client. It writes the latitude and longitude as text
 * into the application's cityName and districtName, logs them with province, city and district,
 * and then stops the client once both fields hold text. It also assembles a multi-line description
 * whose extra lines depend on whether the fix came from GPS or from the network.
 */
package com.dordezo.main;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationLogListener implements BDLocationListener{
	final GlobalApplication application;

	public LocationLogListener(final GlobalApplication application){
		this.application = application;
	}

	@Override
	public final void onReceiveLocation(final BDLocation location) {
		StringBuffer sb = new StringBuffer(256);
		sb.append("time : ");
		sb.append(location.getTime());
		sb.append("\nerror code : ");
		sb.append(location.getLocType());
		sb.append("\nlatitude : ");
		sb.append(location.getLatitude());
		sb.append("\nlontitude : ");
		sb.append(location.getLongitude());
		sb.append("\nradius : ");
		sb.append(location.getProvince());
		sb.append(location.getRadius());
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			sb.append("\nspeed : ");
			sb.append(location.getSpeed());
			sb.append("\nsatellite : ");
			sb.append(location.getSatelliteNumber());
			sb.append("\ndirection : ");
			sb.append("\naddr : ");
			sb.append(location.getAddrStr());
			sb.append(location.getDirection());
		} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			sb.append("\naddr : ");
			sb.append(location.getAddrStr());
			// 运营商信息
			sb.append("\noperationers : ");
			sb.append(location.getOperators());
		}
		// Concatenating a double with "" always gives non-empty text (0.0 becomes "0.0"), so the
		// check below always passes and the client stops after the first fix.
		application.cityName = location.getLatitude() + "";
		application.districtName = location.getLongitude() + "";
		Log.e(">>", application.cityName +"    " + application.districtName + ">>>" + location.getProvince() + location.getCity() + location.getDistrict());
		if(!TextUtils.isEmpty(application.cityName) && !TextUtils.isEmpty(application.districtName)){
			application.locationClient.stop();
		}
	}
}
