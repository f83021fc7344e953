/*
 * Holds the full detail of one house listing in public mutable fields, filled either from the
 * application's cached draft by loadFromApp or from a server JSON object by parseJson. Both
 * loaders first replace images, roomSettings and houseSettings with fresh objects and then
 * overwrite the flat text fields, so any field a loader does not touch keeps its earlier value.
 * loadFromApp puts "-" in for blank cached text and builds the settings from the cached setting
 * values. parseJson copies each JSON key and then walks the nested arrays and objects for images,
 * fees, settings, offers, owner and footer.
 */
package com.dordezo.model;

import android.text.TextUtils;

import com.dordezo.main.GlobalApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HouseDetail {

	/**
	 * Text fields with an initializer start as "" so they are never null before either loader
	 * runs.
	 */
	public String insurance = "";
	public String position = "";

	/**
	 * Stays 0 until parseJson, which also gives 0 when "status" is missing.
	 */
	public int status;
	public ArrayList<String> images = new ArrayList<String>();
	public RoomSettings roomSettings;
	public HouseSettings houseSettings;
	/**
	 * Created once with the object and replaced by neither loader; parseJson appends to it, so a
	 * second parse keeps the first parse's fees ahead of the new ones.
	 */
	public ArrayList<String> fees = new ArrayList<String>();

	/**
	 * Replaced by a new list whenever parseJson reaches the offers step, even an empty one when
	 * "offers" is absent.
	 */
	public ArrayList<Offer> offers = new ArrayList<Offer>();
	/**
	 * Null until parseJson meets an "owner" object; a later parse without that key keeps the
	 * earlier owner.
	 */
	public Owner owner;
	/**
	 * Created once, and parseJson only overwrites its fields when a "footer" object is present, so
	 * values from an earlier parse can remain.
	 */
	public Footer footer = new Footer();

	public String description = "";
	public String buildingYear = "";
	public String positionY = "";
	public String code = "";
	public String checkInDate = "";
	public String checkTime = "";
	public String area = "";
	public String price = "";
	public String toilet = "";
	public String floor = "";
	public String address = "";
	public String positionX = "";
	public String payType = "";
	public String buildingType = "";
	public String orientation = "";
	public String bonus = "";
	public String communityName = "";
	public String fitmentType = "";
	public String roomCount = "";
	public String roomType = "";

	public String unitType = "";
	public String contact = "";
	public String agencyExt = "";
	public String customerExt = "";
	public String phoneNum = "";
	public String agencyId = "";
	/**
	 * From here down, fields are set only by parseJson, not by loadFromApp; those without an
	 * initializer stay null until parseJson runs, after which a missing key gives "".
	 */
	public String houseType;
	public String actor;
	public int gender;
	public String intro;
	public String roomUse;
	public boolean canNotRent;
	public String icons;
	public String feature;
	public String offerTitle;
	public String offerSubtitle;
	public String agencyGroup;
	public String buildType;
	public int mark = 0;
	/**
	 * Starts as "0", but parseJson replaces it and gives "" when "entireRent" is absent.
	 */
	public String entireRent = "0";
	public String depositFee;
	public String rentMode = "";
	public String roomName = "";
	public String leaseTerm = "";
	public String commission = "";
	public String commissionType = "";
	public String firstTag = "";
	public String secondTag = "";
	public String thirdTag = "";
	public String summary = "";
	public boolean signed;

	/**
	 * Empty cached text becomes "-". position, positionX, positionY and code always get the fixed
	 * values below, whatever is cached. cacheModel, its community and setting, and houseList
	 * must be non-null. Fields not set here keep their current values.
	 */
	public void loadFromApp(GlobalApplication app) {
		// New containers on each call drop images from an earlier load, and settings fields not
		// assigned below keep the new objects' defaults.
		images = new ArrayList<String>();
		roomSettings = new RoomSettings();
		houseSettings = new HouseSettings();

		insurance = "-";
		position = "39.908534,116.245231";
		if (!TextUtils.isEmpty(app.cacheModel.description)) {
			description = app.cacheModel.description;
		} else {
			// A blank cached description gets this fixed message instead of the "-" that other
			// blank fields get.
			description = "-_- ! 房东什么也没说";
		}
		buildingYear = "-";
		positionY = "45445";
		code = "0";
		if (!TextUtils.isEmpty(app.cacheModel.checkInDate)) {
			checkInDate = app.cacheModel.checkInDate;
		} else {
			checkInDate = "-";
		}
		area = "-";
		if (!TextUtils.isEmpty(app.cacheModel.price)) {
			price = app.cacheModel.price;
		} else {
			price = "-";
		}
		toilet = "-";
		floor = "-";
		if (!TextUtils.isEmpty(app.cacheModel.community.address)) {
			address = app.cacheModel.community.address;
		} else {
			address = "-";
		}
		positionX = "545645";
		payType = "-";
		buildingType = "-";
		orientation = "-";
		bonus = "-";
		communityName = "-";
		fitmentType = "-";
		roomCount = "-";

		// Adds one image per houseList entry, in list order, taken from each entry's value; an
		// empty houseList leaves images empty.
		for (OptionItem i : app.houseList) {
			images.add(i.value);
		}

		// Appending "" turns each cached value into text whatever its type, so a value of 2
		// becomes "2".
		roomSettings.bed = app.cacheModel.setting.bed + "";
		roomSettings.wardrobe = app.cacheModel.setting.wardrobe + "";
		roomSettings.airCondition = app.cacheModel.setting.airCondition + "";
		roomSettings.sofa = app.cacheModel.setting.sofa + "";
		roomSettings.freezer = app.cacheModel.setting.freezer + "";
		roomSettings.washer = app.cacheModel.setting.washer + "";
		roomSettings.desk = app.cacheModel.setting.desk + "";
		roomSettings.tv = app.cacheModel.setting.tv + "";

		// Cached booleans become "1" or "0". Only these five houseSettings fields and the eight
		// roomSettings fields above are set here; the rest keep the defaults of the new objects.
		houseSettings.wifi = app.cacheModel.setting.wifi ? "1" : "0";
		houseSettings.computerDesk = app.cacheModel.setting.computerDesk ? "1" : "0";
		houseSettings.heater = app.cacheModel.setting.heater ? "1" : "0";
		houseSettings.oven = app.cacheModel.setting.oven ? "1" : "0";
		houseSettings.microwave = app.cacheModel.setting.microwave ? "1" : "0";
	}

	/**
	 * Copies one house detail object from JSON into this instance. A missing key gives "" for
	 * strings, 0 for ints and false for booleans. Images and both settings objects are rebuilt at
	 * the start, while fees, owner and footer change only where data is found.
	 */
	public void parseJson(JSONObject jsonObject) {
		images = new ArrayList<String>();
		roomSettings = new RoomSettings();
		houseSettings = new HouseSettings();

		insurance = jsonObject.optString("insurance").toString();
		position = jsonObject.optString("position").toString();

		// Some keys differ from the field names: "desc" feeds description, "checkIn" feeds
		// checkInDate and "room" feeds roomCount.
		description = jsonObject.optString("desc").toString();
		buildingYear = jsonObject.optString("buildingYear").toString();
		positionY = jsonObject.optString("positionY").toString();

		code = jsonObject.optString("code").toString();
		checkInDate = jsonObject.optString("checkIn").toString();
		checkTime = jsonObject.optString("checkTime").toString();

		area = jsonObject.optString("area").toString();
		price = jsonObject.optString("price").toString();
		toilet = jsonObject.optString("toilet").toString();
		floor = jsonObject.optString("floor").toString();
		address = jsonObject.optString("address").toString();
		positionX = jsonObject.optString("positionX").toString();
		payType = jsonObject.optString("payType").toString();
		buildingType = jsonObject.optString("buildingType").toString();
		// The key read is spelled "orentation", so a payload that only has "orientation" leaves
		// this field "".
		orientation = jsonObject.optString("orentation").toString();
		bonus = jsonObject.optString("bonus").toString();
		communityName = jsonObject.optString("communityName").toString();
		fitmentType = jsonObject.optString("fitmentType").toString();
		roomCount = jsonObject.optString("room").toString();
		entireRent = jsonObject.optString("entireRent").toString();

		depositFee = jsonObject.optString("depositFee").toString();

		roomType = jsonObject.optString("roomType").toString();

		feature = jsonObject.optString("feature").toString();
		icons = jsonObject.optString("icons").toString();

		offerSubtitle = jsonObject.optString("offerSubtitle");
		offerTitle = jsonObject.optString("offerTitle");
		contact = jsonObject.optString("contact");
		intro = jsonObject.optString("intro");
		agencyExt = jsonObject.optString("agencyExt");
		customerExt = jsonObject.optString("customerExt");
		phoneNum = jsonObject.optString("phoneNum");
		agencyId = jsonObject.optString("agencyId");
		houseType = jsonObject.optString("houseType");
		actor = jsonObject.optString("actor");
		gender = jsonObject.optInt("gender");
		status = jsonObject.optInt("status");
		canNotRent = jsonObject.optBoolean("canNotRent");
		mark = jsonObject.optInt("mark");
		agencyGroup = jsonObject.optString("agencyGroup");
		roomUse = jsonObject.optString("roomUse");
		buildType = jsonObject.optString("buildType");
		rentMode = jsonObject.optString("rentMode");
		roomName = jsonObject.optString("roomName");
		leaseTerm = jsonObject.optString("leaseTerm");
		commission = jsonObject.optString("commission");
		commissionType = jsonObject.optString("commissionType");
		firstTag = jsonObject.optString("firstTag");
		secondTag = jsonObject.optString("secondTag");
		thirdTag = jsonObject.optString("thirdTag");
		summary = jsonObject.optString("summary");
		signed = jsonObject.optBoolean("signed");

		// "imgs" and "fee" are optional; a missing array adds nothing and later steps still run.
		JSONArray imgs;
		try {
			imgs = jsonObject.optJSONArray("imgs");
			int len = imgs != null ? imgs.length() : 0;
			for (int i = 0; i < len; i++) {
				// getString can throw JSONException, which jumps to the catch and skips every
				// section after it in this block.
				String s = imgs.getString(i);
				images.add(s);
			}

			JSONArray arr = jsonObject.optJSONArray("fee");
			len = arr != null ? arr.length() : 0;
			for (int i = 0; i < len; i++) {
				String s = arr.getString(i);
				fees.add(s);
			}

			// roomSettings and houseSettings each read the same fourteen keys, including
			// "air-condition" for airCondition, from their own objects; when an object is absent,
			// its fresh instance keeps its defaults.
			JSONObject room = jsonObject.optJSONObject("roomSettings");
			if (room != null && !TextUtils.isEmpty(room.toString())) {
				roomSettings.bed = room.optString("bed").toString();
				roomSettings.wardrobe = room.optString("wardrobe").toString();
				roomSettings.airCondition = room.optString("air-condition").toString();
				roomSettings.sofa = room.optString("sofa").toString();
				roomSettings.freezer = room.optString("freezer").toString();
				roomSettings.washer = room.optString("washer").toString();
				roomSettings.desk = room.optString("desk").toString();
				roomSettings.tv = room.optString("tv").toString();
				roomSettings.wifi = room.optString("wifi").toString();
				roomSettings.computerDesk = room.optString("computerDesk").toString();
				roomSettings.heater = room.optString("heater").toString();
				roomSettings.oven = room.optString("oven").toString();
				roomSettings.microwave = room.optString("microwave").toString();
				roomSettings.diningTable = room.optString("diningTable").toString();
			}
			JSONObject room2 = jsonObject.optJSONObject("houseSettings");
			if (room2 != null && !TextUtils.isEmpty(room2.toString())) {
				houseSettings.wifi = room2.optString("wifi").toString();
				houseSettings.computerDesk = room2.optString("computerDesk").toString();
				houseSettings.heater = room2.optString("heater").toString();
				houseSettings.oven = room2.optString("oven").toString();
				houseSettings.microwave = room2.optString("microwave").toString();
				houseSettings.bed = room2.optString("bed").toString();
				houseSettings.wardrobe = room2.optString("wardrobe").toString();
				houseSettings.airCondition = room2.optString("air-condition").toString();
				houseSettings.sofa = room2.optString("sofa").toString();
				houseSettings.freezer = room2.optString("freezer").toString();
				houseSettings.washer = room2.optString("washer").toString();
				houseSettings.desk = room2.optString("desk").toString();
				houseSettings.tv = room2.optString("tv").toString();
				houseSettings.diningTable = room2.optString("diningTable").toString();
			}

			// Offers are collected in a local list and assigned only after the loop, so an
			// exception earlier in the block leaves the previous offers in place.
			ArrayList<Offer> offerList = new ArrayList<Offer>();
			JSONArray a = jsonObject.optJSONArray("offers");

			if (a != null) {
				int l = a.length();
				if (l != 0) {
					for (int i = 0; i < l; i++) {
						JSONObject obj = a.optJSONObject(i);
						Offer of = new Offer();
						of.id = obj.optString("id");
						of.name = obj.optString("name");
						of.gender = obj.optString("gender");
						of.phone = obj.optString("phone");
						of.icon = obj.optString("icon");
						of.intro = obj.optString("intro");
						offerList.add(of);
					}
				}
			}
			offers = offerList;
			JSONObject ownerObject = jsonObject.optJSONObject("owner");
			if (ownerObject != null) {
				owner = new Owner();
				owner.actor = ownerObject.optString("actor");
				owner.agencyGroup = ownerObject.optString("agencyGroup");
				owner.contact = ownerObject.optString("contact");
				owner.houseType = ownerObject.optString("houseType");
				owner.icon = ownerObject.optString("icon");
				owner.phoneNum = ownerObject.optString("phoneNum");
				owner.intro = ownerObject.optString("intro");
			}

			JSONObject footerObject = jsonObject.optJSONObject("footer");
			if (footerObject != null) {
				footer.actor = footerObject.optString("actor");
				footer.contact = footerObject.optString("contact");
				footer.houseType = footerObject.optString("houseType");
				footer.icon = footerObject.optString("icon");
				footer.intro = footerObject.optString("intro");
				footer.offerId = footerObject.optString("offerId");
				footer.phoneNum = footerObject.optString("phoneNum");
			}

		} catch (JSONException e) {
			// Errors are only logged, so the object can end up partly updated: fields assigned
			// before the failure hold new values and later ones keep their old values.
			e.printStackTrace();
		}

	}
}
