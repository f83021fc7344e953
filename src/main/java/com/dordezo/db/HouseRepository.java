/*
 * Saves and restores draft house listings in the house table, using the GlobalApplication's
 * cacheModel, houseList, addressDetail and userName as shared working state. insertHouse and
 * updateHouse flatten that state into one row, packing images as label,value pairs joined by '='
 * and settings as name:count pairs joined by ','. loadHouse and parseImages reverse this, writing
 * the row back into the same application fields. Every read, update and delete is limited to rows
 * whose user_id equals userName, which queryHouses fills from SharedPreferences when it is empty.
 * getHouses turns each row into a HouseInfo2 summary for listing, newest first.
 */
package com.dordezo.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dordezo.main.GlobalApplication;
import com.dordezo.model.OptionItem;
import com.dordezo.model.HouseInfo2;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.DateFormatUtils;
import com.dordezo.utils.PayUtils;

import java.util.ArrayList;

/**
 * 名称：HouseRepository
 */
public final class HouseRepository{
	/**
	 * Its fields are both the source for every write and the target for every load.
	 */
	private GlobalApplication globalApp;
	/**
	 * activity is used only to reach the application object; context is used only to open the
	 * database.
	 */
	public HouseRepository(Context context, Activity activity) {
		this.dbManage = new DBManage(context);
		this.globalApp = (GlobalApplication)activity.getApplication();
	}

	private DBManage dbManage;

	// images are stored as "label,value=label,value=..."
	private String buildImagesString() {
		StringBuilder sb = new StringBuilder();
		// An empty houseList gives an empty imgs value, which parseFirstValue and parseImages both
		// treat as no images.
		if(globalApp.houseList.size() == 0) {
			return "";
		}
		for (OptionItem ai: globalApp.houseList) {
			// Each item ends with '=', so items (a, x) and (b, y) give "a,x=b,y="; split("=") on
			// read drops the trailing empty part.
			sb.append(ai.label).append(",").append(ai.value).append("=");
		}
		return sb.toString();
	}

	// settings are stored as "name:count,name:count,..."
	private String buildSettingString() {
		StringBuilder sb = new StringBuilder();
		// Counts are written as ints and the four booleans as 1 or 0, for example wifi true gives
		// "wifi:1". Every name written here has a matching case in loadHouse's switch, which is
		// what lets each one round-trip.
		sb.append("bed:" + globalApp.cacheModel.setting.bed).append(",")
		.append("wardrobe:" + globalApp.cacheModel.setting.wardrobe).append(",")
		.append("sofa:" + globalApp.cacheModel.setting.sofa).append(",")
		.append("air-condition:" + globalApp.cacheModel.setting.airCondition).append(",")
		.append("freezer:" + globalApp.cacheModel.setting.freezer).append(",")
		.append("washer:" + globalApp.cacheModel.setting.washer).append(",")
		.append("tv:" + globalApp.cacheModel.setting.tv).append(",")
		.append("desk:" + globalApp.cacheModel.setting.desk).append(",")
		.append("wifi:" + ((globalApp.cacheModel.setting.wifi) ? 1 : 0)).append(",")
        .append("computerDesk:"+((globalApp.cacheModel.setting.computerDesk)?1:0)).append(",")
		.append("heater:"+((globalApp.cacheModel.setting.heater)?1:0)).append(",")
		.append("oven:"+((globalApp.cacheModel.setting.oven)?1:0)).append(",")
        .append("microwave:"+((globalApp.cacheModel.setting.microwave)?1:0));
		return sb.toString();
	}

	// returns the value of the first "label,value" pair
	private static String parseFirstValue(String value){
		if (!TextUtils.isEmpty(value)) {
			String[] images = value.split("=");
			// Only the first '='-separated item is examined: "a,x=b,y=" returns "x", "a" returns
			// "", and blank input also gives "".
			int j = images.length;
			for(int i = 0; i < j; i++) {
				String[] coup = images[i].split(",");
				if(i == 0 && coup.length > 0) {
					return coup.length > 1 ? coup[1] : "";
				}
			}
		}
        return "";
	}

	/**
	 * Millisecond timestamp as text, the create_date format that getHouses parses back with
	 * PayUtils.toLong.
	 */
	private static String currentTimeString(){
		return System.currentTimeMillis() + "";
	}

	/**
	 * 名称：getHouses
	 */
	public ArrayList<HouseInfo2> getHouses(){
		ArrayList<HouseInfo2> list = new ArrayList<HouseInfo2>();
		Cursor c = queryHouses();
		while(c != null && c.moveToNext()) {
			 // house_name is expected to hold exactly two comma-separated parts; an empty value or
			 // any other count falls back to two '-' placeholders, so "A,B" gives A and B, but
			 // "A,B,C" gives - and -.
			 String[] name = { "-", "-" };
			 if(!TextUtils.isEmpty(c.getString(c.getColumnIndex("house_name")))) {
				  name = c.getString(c.getColumnIndex("house_name")).split(",");
			 }
			 if(name.length != 2) name = new String[]{"-","-"};
			 String rentType = c.getString(c.getColumnIndex("rent_type"));
			 // A missing rent_type is shown as the fixed label 整租.
			 if(TextUtils.isEmpty(rentType)){
					rentType = "整租";
			 }
			 // Only _id, the first image value, the two name parts, create_date formatted as
			 // yyyy-MM-dd and rent_type come from the row; the remaining arguments are fixed
			 // literals.
			 HouseInfo2 house = new HouseInfo2(
					 ""+c.getInt(c.getColumnIndex("_id")),
					 	parseFirstValue(c.getString(c.getColumnIndex("imgs"))),
					 	name[0],
					 	name[1],
					 	"-",
					 	DateFormatUtils.format(PayUtils.toLong(c.getString(c.getColumnIndex("create_date"))), "yyyy-MM-dd"),
					 	0,
					 	rentType,
					 "未完成",
					 "0",
					 "0",
					 "0",
					 "0",
					 "4000000000");
			 list.add(house);
		 }
		 if (c != null) c.close();
		 return list;
	}

	/**
	 * 名称：updateHouse
	 */
	public void updateHouse(String id) {
		// Writes the same columns as insertHouse, including a fresh create_date, so an updated
		// draft moves to the top of the newest-first listing.
		SQLiteDatabase db = dbManage.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("imgs", buildImagesString());
		// addressDetail is kept in the dev_sell_id column, and loadHouse reads it back from there.
		values.put("dev_sell_id", globalApp.addressDetail);
		values.put("description", globalApp.cacheModel.description);
		values.put("house_code", globalApp.cacheModel.community.code);
		values.put("house_name", globalApp.cacheModel.community.name);
		values.put("price", globalApp.cacheModel.price);
		values.put("check_in_date", globalApp.cacheModel.checkInDate);
		// minPrice and maxPrice go into deposit_month and period_month; loadHouse maps them back
		// the same way.
		values.put("deposit_month", globalApp.cacheModel.minPrice);
		values.put("period_month", globalApp.cacheModel.maxPrice);
		values.put("rent_type", globalApp.cacheModel.payType);
		values.put("setting", buildSettingString());
		values.put("create_date", currentTimeString());
		values.put("user_id", globalApp.userName);
		// Matches both id and the current userName; if no row matches, nothing changes and no
		// error is raised.
		db.update("house", values,
				"_id=? and user_id=? ",
				new String[] { id, globalApp.userName });
		db.close();
	}

	/**
	 * 名称：insertHouse
	 */
	public void insertHouse() {
		// Adds a new row without looking for an existing one; the new _id comes from AUTOINCREMENT
		// and is not returned.
		SQLiteDatabase db = dbManage.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("imgs", buildImagesString());
		values.put("dev_sell_id", globalApp.addressDetail);
		values.put("description", globalApp.cacheModel.description);
		values.put("house_code", globalApp.cacheModel.community.code);
		values.put("house_name", globalApp.cacheModel.community.name);
		values.put("price", globalApp.cacheModel.price);
		values.put("check_in_date", globalApp.cacheModel.checkInDate);
		values.put("deposit_month", globalApp.cacheModel.minPrice);
		values.put("period_month", globalApp.cacheModel.maxPrice);
		values.put("rent_type", globalApp.cacheModel.payType);
		values.put("setting", buildSettingString());
		values.put("create_date", currentTimeString());
		values.put("user_id", globalApp.userName);
		db.insert("house", null, values);
		db.close();
	}

	/**
	 * 名称：deleteHouse
	 */
	public boolean deleteHouse(String id) {
		SQLiteDatabase db = dbManage.getReadableDatabase();
		int r = db.delete("house",
				"_id=? and user_id=? ",
				new String[] { id, globalApp.userName });
		db.close();
		// True only when a row with this id that belongs to the current userName was removed.
		return r != 0;
	}

	/**
	 * 名称：queryHouses
	 */
	public Cursor queryHouses() {
		// The caller owns the returned cursor and must close it, as getHouses does.
		SQLiteDatabase database = dbManage.getReadableDatabase();

		// fall back to the stored user name when none is set yet
		GlobalApplication app = this.globalApp;
		if (TextUtils.isEmpty(app.userName)) {
			// The loaded name is written onto the shared application object, so the later update,
			// delete and load calls filter by it too.
			app.userName = new SharedPreferencesUtil(app).getString("userName");
		}

		// Newest first by the text create_date.
		return database.query("house", null, "user_id=? ",
				new String[] { app.userName }, null, null, "create_date DESC ");
	}

	/**
	 * 名称：loadHouse
	 */
	public void loadHouse(String id) {
		// Copies the matching row into the application state; if no row matches, nothing is
		// changed. parseImages appends to houseList and does not clear it.
		Cursor c = dbManage.getReadableDatabase().query("house", null,
				" _id=? and user_id=? ",
				new String[] { id, globalApp.userName }, null, null, null);
		while(c.moveToNext()) {
			parseImages(c.getString(c.getColumnIndex("imgs")));
			globalApp.addressDetail = c.getString(c.getColumnIndex("dev_sell_id"));
			globalApp.cacheModel.description = c.getString(c.getColumnIndex("description"));
			globalApp.cacheModel.community.code = c.getString(c.getColumnIndex("house_code"));
			globalApp.cacheModel.community.name = c.getString(c.getColumnIndex("house_name"));
			globalApp.cacheModel.price = c.getString(c.getColumnIndex("price"));
			globalApp.cacheModel.checkInDate = c.getString(c.getColumnIndex("check_in_date"));
			// A null or differently formatted checkInDate makes parse throw, and the catch leaves
			// checkInTime at its previous value.
			try {
				// checkInTime (seconds) from the saved day
				globalApp.cacheModel.checkInTime = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(globalApp.cacheModel.checkInDate).getTime() / 1000 + "";
			} catch (Exception e) {
				// no day kept: 随时入住
			}
			globalApp.cacheModel.minPrice = c.getString(c.getColumnIndex("deposit_month"));
			globalApp.cacheModel.maxPrice = c.getString(c.getColumnIndex("period_month"));
			globalApp.cacheModel.payType = c.getString(c.getColumnIndex("rent_type"));
			String settings = c.getString(c.getColumnIndex("setting"));
			if (!TextUtils.isEmpty(settings)) {
				// Each item is name:count; the switch ignores unknown names, and any field whose
				// name is absent keeps its current value.
				String[] settingArr = settings.split(",");
				for (String setting : settingArr) {
					String[] coup = setting.split(":");
					if(coup.length == 0) continue;
					switch (coup[0]) {
						case "bed":
							globalApp.cacheModel.setting.bed = Integer.parseInt(coup[1]);
							break;
						case "wardrobe":
							globalApp.cacheModel.setting.wardrobe = PayUtils.toInt(coup[1]);
							break;
						case "air-condition":
							globalApp.cacheModel.setting.airCondition = PayUtils.toInt(coup[1]);
							break;
						case "sofa":
							globalApp.cacheModel.setting.sofa = PayUtils.toInt(coup[1]);
							break;
						case "freezer":
							globalApp.cacheModel.setting.freezer = PayUtils.toInt(coup[1]);
							break;
						case "tv":
							globalApp.cacheModel.setting.tv = PayUtils.toInt(coup[1]);
							break;
						case "washer":
							globalApp.cacheModel.setting.washer = PayUtils.toInt(coup[1]);
							break;
						case "desk":
							globalApp.cacheModel.setting.desk = PayUtils.toInt(coup[1]);
							break;
						case "wifi":
							// Each boolean is true only when the stored value is exactly 1, which
							// matches the 1 or 0 that buildSettingString writes.
							globalApp.cacheModel.setting.wifi = (PayUtils.toInt(coup[1]) == 1);
							break;
                        case "computerDesk":
                            globalApp.cacheModel.setting.computerDesk = (PayUtils.toInt(coup[1]) == 1);
                            break;
						case "oven":
							globalApp.cacheModel.setting.oven = (PayUtils.toInt(coup[1]) == 1);
							break;
						case "heater":
                            globalApp.cacheModel.setting.heater = (PayUtils.toInt(coup[1]) == 1);
                            break;
                        case "microwave":
                            globalApp.cacheModel.setting.microwave = (PayUtils.toInt(coup[1]) == 1);
                            break;
					}
				}
			}
		}
		c.close();
	}

	/**
	 * 名称：parseImages
	 */
	public void parseImages(String value) {
		// Each '='-separated item becomes a selected OptionItem, so "a,x=b" adds (a, x) and (b,
		// ""); a blank value adds nothing.
		if (!TextUtils.isEmpty(value)) {
			String[] images = value.split("=");
			for(String image : images) {
				String[] coup = image.split(",");
				if(coup.length == 0) continue;
				OptionItem ai = new OptionItem();
				ai.label = coup[0];
				ai.selected = true;
				ai.value = coup.length > 1 ? coup[1] : "";
				globalApp.houseList.add(ai);
			}
		}
	}

}
