/*
 * Drives the loading of a house detail page. The progress dialog shows when the request starts and
 * is dismissed on every outcome, and each failure shows a short toast. A good reply is parsed into
 * a HouseDetail stored on the HouseInformation activity. From that detail the handler fills the
 * text views and image pager, starts the static map and subway lookups, copies what later screens
 * need into houseInfo, builds the house-wide and per-room amenity lists with their grid adapters,
 * and decides which amenity, owner and footer sections are visible. ExpandToggleListener and
 * AppointShowCallback later read the activity fields it writes.
 */
package com.dordezo.ui.search.house;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.dordezo.adapter.ZoomImagePagerAdapter;
import com.dordezo.main.R;
import com.dordezo.model.AmenityItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.utils.ImageDisplayer;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class HouseDetailResponseHandler extends JsonHttpResponseHandler {
    final HouseInformation house;
    /**
     * Progress dialog supplied by the caller; shown in onStart and dismissed by both failure
     * callbacks and by onSuccess.
     */
    private final Dialog dialog;

    HouseDetailResponseHandler(HouseInformation houseInformation, Dialog dialog) {
        super();
        house = houseInformation;
        this.dialog = dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        // This overload receives the response body as a plain String, the other one a JSONObject;
        // both end with the dialog dismissed and a toast.
        super.onFailure(i, headerArr, str, th);
        dialog.dismiss();
        Toast.makeText(house, "服务器出差了...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int i, Header[] headerArr, Throwable th, JSONObject jSONObject) {
        dialog.dismiss();
        Toast.makeText(house, "网络不给力啊", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int i, Header[] headerArr, JSONObject jSONObject) {
        // Guarded by isShowing so a dialog that is no longer showing is not dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only when ResponseChecker.isResponseError returns true is the body treated as house
        // data; any other result falls through to the emsg toast at the end.
        if (ResponseChecker.isResponseError(jSONObject)) {
            // A new HouseDetail replaces any earlier one before parsing, so values from a previous
            // reply are not mixed in.
            house.houseDetail = new HouseDetail();
            house.houseDetail.parseJson(jSONObject);
            house.expandableText.setText(TextUtils.isEmpty(house.houseDetail.description) ? "      -_- ! 房东什么也没说" : "      " + house.houseDetail.description);
            if (house.houseDetail.images.size() == 0) {
                // With no images the counter reads "1" rather than "0"; e.g. 0 images give "1" and
                // 3 images give "3".
                house.totalNumberText.setText("1");
            } else {
                house.totalNumberText.setText(String.valueOf(house.houseDetail.images.size()));
            }
            // houseInfo collects the values that later screens read, such as the appointment
            // screen.
            house.houseInfo.address = house.houseDetail.address;
            house.houseInfo.checkIn = house.houseDetail.checkInDate;
            house.houseInfo.leaseTerm = house.houseDetail.leaseTerm;
            house.houseInfo.houseType = house.houseDetail.houseType;
            HouseInformation.loadStaticMap(house, house.houseDetail.positionY, house.houseDetail.positionX);
            HouseInformation.searchNearbySubway(house, PayUtils.toDouble(house.houseDetail.positionY), PayUtils.toDouble(house.houseDetail.positionX));
            // The subway section is hidden when positionY is empty, though the lookup has already
            // been called.
            if (TextUtils.isEmpty(house.houseDetail.positionY)) {
                house.nearSubwayLayout.setVisibility(View.GONE);
            }
            house.houseInfo.payType = house.houseDetail.payType;
            // Only the first image becomes houseInfo.imageUrl; with no images the field keeps
            // whatever it held before.
            if (house.houseDetail.images.size() != 0) {
                house.houseInfo.imageUrl = "http://api.housing.example/uploads/mobi/mid/" + house.houseDetail.images.get(0);
            }
            house.houseInfo.price = house.houseDetail.price;
            house.houseInfo.deposit = house.houseDetail.depositFee;
            // Only a gender of 1 maps to "男"; every other value maps to "女".
            if (house.houseDetail.gender == 1) {
                house.houseInfo.gender = "男";
            } else {
                house.houseInfo.gender = "女";
            }
            // collected mirrors the favourite icon. Both follow mark == 1.
            if (house.houseDetail.mark == 1) {
                house.collected = true;
                house.collectImage.setBackgroundResource(R.drawable.icon_house_collect_select);
            } else {
                house.collected = false;
                house.collectImage.setBackgroundResource(R.drawable.icon_house_collect);
            }
            // rent mode: "2" whole or shared, "1" whole only, "0" shared only
            if (house.houseDetail.rentMode.equals("2")) {
                // In mode "2", a non-empty roomId gives "合租" and an empty one gives "整租(可合租)". A
                // rentMode other than "0", "1" or "2" leaves rentType unchanged. rentType feeds
                // entireRentText below and the rentType extra sent by AppointShowCallback.
                if (!TextUtils.isEmpty(house.roomId)) {
                    house.houseInfo.rentType = "合租";
                } else {
                    house.houseInfo.rentType = "整租(可合租)";
                }
            } else if (house.houseDetail.rentMode.equals("1")) {
                house.houseInfo.rentType = "整租";
            } else if (house.houseDetail.rentMode.equals("0")) {
                house.houseInfo.rentType = "合租";
            }
            house.addressText.setText(house.houseDetail.address);
            // roomTypeText is set only for mode "0", or for mode "2" with a roomId; in every other
            // case it keeps its previous text.
            if (!TextUtils.isEmpty(house.houseDetail.roomType)) {
                if (house.houseDetail.rentMode.equals("0")) {
                    house.roomTypeText.setText(house.houseDetail.roomType);
                }
                if (house.houseDetail.rentMode.equals("2") && !TextUtils.isEmpty(house.roomId)) {
                    house.roomTypeText.setText(house.houseDetail.roomType);
                }
            }
            house.roomText.setText(house.houseDetail.roomName);
            house.priceText.setText(house.houseDetail.price);
            house.payTypeText.setText("(" + house.houseDetail.payType + ")");
            house.entireRentText.setText(house.houseInfo.rentType);
            // The square-metre sign is appended to the area, e.g. 25 becomes "25㎡".
            house.areaText.setText(new StringBuilder(String.valueOf(house.houseDetail.area)).append("㎡").toString());
            house.fitmentTypeText.setText(house.houseDetail.fitmentType);
            house.orientationText.setText(house.houseDetail.orientation);
            house.floorText.setText(house.houseDetail.floor);
            // An empty roomUse clears the view instead of leaving earlier text in it.
            if (!TextUtils.isEmpty(house.houseDetail.roomUse)) {
                house.roomUseText.setText(house.houseDetail.roomUse);
            } else {
                house.roomUseText.setText("");
            }
            house.checkInText.setText(house.houseDetail.checkInDate);
            // Without a feature, both the value and its hint label are hidden; nothing here makes
            // them visible again when a feature is present.
            if (!TextUtils.isEmpty(house.houseDetail.feature)) {
                house.featureText.setText(house.houseDetail.feature);
            } else {
                house.featureText.setVisibility(View.GONE);
                house.featureHintText.setVisibility(View.GONE);
            }
            house.pagerAdapter = new ZoomImagePagerAdapter(house, house.houseDetail.images);
            house.headViewPager.setAdapter(house.pagerAdapter);
            house.headViewPager.setFocusable(true);
            // position is applied only when it does not exceed the image count; e.g. with 3 images
            // a position of 3 is applied, while 4 is ignored and the pager stays where setAdapter
            // left it.
            if (house.houseDetail.images.size() >= house.position) {
                house.headViewPager.setCurrentItem(house.position);
            }
            // houseList is rebuilt on each reply. A house-wide amenity is added only when its
            // value is neither "0" nor empty, in fixed order from wifi to dining table. E.g. wifi
            // "1" and bed "0" yield just the wifi item.
            house.houseList = new ArrayList();
            if (!house.houseDetail.houseSettings.wifi.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.wifi)) {
                house.houseList.add(new AmenityItem(R.drawable.icon_wifi, "wifi", house.houseDetail.houseSettings.wifi));
            }
            if (!house.houseDetail.houseSettings.computerDesk.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.computerDesk)) {
                house.houseList.add(new AmenityItem(R.drawable.icon_computer_desk, "电脑桌", house.houseDetail.houseSettings.computerDesk));
            }
            if (!house.houseDetail.houseSettings.heater.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.heater)) {
                house.houseList.add(new AmenityItem(R.drawable.icon_heater, "热水器", house.houseDetail.houseSettings.heater));
            }
            if (!house.houseDetail.houseSettings.oven.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.oven)) {
                house.houseList.add(new AmenityItem(R.drawable.icon_oven, "烤箱", house.houseDetail.houseSettings.oven));
            }
            if (!house.houseDetail.houseSettings.microwave.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.microwave)) {
                house.houseList.add(new AmenityItem(R.drawable.icon_microwave, "微波炉", house.houseDetail.houseSettings.microwave));
            }
            if (!house.houseDetail.houseSettings.bed.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.bed)) {
                house.houseList.add(new AmenityItem(R.drawable.bed_gray, "床", house.houseDetail.houseSettings.bed));
            }
            if (!house.houseDetail.houseSettings.wardrobe.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.wardrobe)) {
                house.houseList.add(new AmenityItem(R.drawable.cabinet_gray, "衣柜", house.houseDetail.houseSettings.wardrobe));
            }
            if (!house.houseDetail.houseSettings.airCondition.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.airCondition)) {
                house.houseList.add(new AmenityItem(R.drawable.air_condition_gray, "空调", house.houseDetail.houseSettings.airCondition));
            }
            if (!house.houseDetail.houseSettings.freezer.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.freezer)) {
                house.houseList.add(new AmenityItem(R.drawable.freezer_gray, "冰箱", house.houseDetail.houseSettings.freezer));
            }
            if (!house.houseDetail.houseSettings.sofa.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.sofa)) {
                house.houseList.add(new AmenityItem(R.drawable.safo_gray, "沙发", house.houseDetail.houseSettings.sofa));
            }
            if (!house.houseDetail.houseSettings.washer.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.washer)) {
                house.houseList.add(new AmenityItem(R.drawable.washing_gray, "洗衣机", house.houseDetail.houseSettings.washer));
            }
            if (!house.houseDetail.houseSettings.tv.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.tv)) {
                house.houseList.add(new AmenityItem(R.drawable.tv_gray, "电视机", house.houseDetail.houseSettings.tv));
            }
            if (!house.houseDetail.houseSettings.desk.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.desk)) {
                house.houseList.add(new AmenityItem(R.drawable.book_nor_gray, "书桌", house.houseDetail.houseSettings.desk));
            }
            if (!house.houseDetail.houseSettings.diningTable.equals("0") && !TextUtils.isEmpty(house.houseDetail.houseSettings.diningTable)) {
                house.houseList.add(new AmenityItem(R.drawable.dining_table, "餐桌", house.houseDetail.houseSettings.diningTable));
            }
            // Per-room amenities use the same rule, order, icons and labels, but they go into
            // relatedHouses.
            if (!house.houseDetail.roomSettings.wifi.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.wifi)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.icon_wifi, "wifi", house.houseDetail.roomSettings.wifi));
            }
            if (!house.houseDetail.roomSettings.computerDesk.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.computerDesk)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.icon_computer_desk, "电脑桌", house.houseDetail.roomSettings.computerDesk));
            }
            if (!house.houseDetail.roomSettings.heater.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.heater)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.icon_heater, "热水器", house.houseDetail.roomSettings.heater));
            }
            if (!house.houseDetail.roomSettings.oven.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.oven)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.icon_oven, "烤箱", house.houseDetail.roomSettings.oven));
            }
            if (!house.houseDetail.roomSettings.microwave.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.microwave)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.icon_microwave, "微波炉", house.houseDetail.roomSettings.microwave));
            }
            if (!house.houseDetail.roomSettings.bed.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.bed)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.bed_gray, "床", house.houseDetail.roomSettings.bed));
            }
            if (!house.houseDetail.roomSettings.wardrobe.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.wardrobe)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.cabinet_gray, "衣柜", house.houseDetail.roomSettings.wardrobe));
            }
            if (!house.houseDetail.roomSettings.airCondition.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.airCondition)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.air_condition_gray, "空调", house.houseDetail.roomSettings.airCondition));
            }
            if (!house.houseDetail.roomSettings.freezer.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.freezer)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.freezer_gray, "冰箱", house.houseDetail.roomSettings.freezer));
            }
            if (!house.houseDetail.roomSettings.sofa.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.sofa)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.safo_gray, "沙发", house.houseDetail.roomSettings.sofa));
            }
            if (!house.houseDetail.roomSettings.washer.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.washer)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.washing_gray, "洗衣机", house.houseDetail.roomSettings.washer));
            }
            if (!house.houseDetail.roomSettings.tv.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.tv)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.tv_gray, "电视机", house.houseDetail.roomSettings.tv));
            }
            if (!house.houseDetail.roomSettings.desk.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.desk)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.book_nor_gray, "书桌", house.houseDetail.roomSettings.desk));
            }
            if (!house.houseDetail.roomSettings.diningTable.equals("0") && !TextUtils.isEmpty(house.houseDetail.roomSettings.diningTable)) {
                house.relatedHouses.add(new AmenityItem(R.drawable.dining_table, "餐桌", house.houseDetail.roomSettings.diningTable));
            }
            // dataHelper shows the per-room list and publicConfigAdapter the house-wide list; once
            // dataHelper is set, ExpandToggleListener stops ignoring clicks.
            house.dataHelper = new LimitedImageAdapter(house, house.relatedHouses, house);
            house.publicConfigAdapter = new ImageAdapter(house, house.houseList, house);
            // In the visibility steps below, R is relatedHouses.size() and H is houseList.size().
            // The room heading hides when R is 0.
            if (house.relatedHouses.size() == 0) {
                house.configText.setVisibility(View.GONE);
            }
            // The public grid hides when H is 0 and shows when H > 0 and R is 0; with both
            // non-zero its visibility is left as it was, for ExpandToggleListener to change.
            if (house.houseList.size() == 0) {
                house.publicConfigLayout.setVisibility(View.GONE);
            } else if (house.relatedHouses.size() == 0) {
                house.publicConfigLayout.setVisibility(View.VISIBLE);
            }
            // The expand button is hidden unless R > 0 and either R > 4 or H > 0, in which case it
            // is left as it was. E.g. R=5,H=0 and R=2,H=1 keep it, while R=3,H=0 and R=0,H=3 hide
            // it.
            if (house.relatedHouses.size() > 4 || house.houseList.size() != 0) {
                if (house.relatedHouses.size() == 0) {
                    house.expandCollapseButton.setVisibility(View.GONE);
                }
            } else {
                house.expandCollapseButton.setVisibility(View.GONE);
            }
            // With any room items, the button shows the expand icon and the room section is made
            // visible.
            if (house.relatedHouses.size() != 0) {
                house.expandCollapseButton.setImageDrawable(house.getResources().getDrawable(R.drawable.ic_expand_large_holo_light));
                house.houseConfigLayout.setVisibility(View.VISIBLE);
            }
            // The no-amenities notice appears only when both lists are empty.
            if (house.relatedHouses.size() == 0 && house.houseList.size() == 0) {
                house.noConfigText.setVisibility(View.VISIBLE);
            }
            house.configGrid.setAdapter(house.dataHelper);
            house.publicConfigGrid.setAdapter(house.publicConfigAdapter);
            // ColorDrawable(0) is fully transparent, so tapped grid cells show no selection
            // highlight.
            house.configGrid.setSelector(new ColorDrawable(0));
            house.publicConfigGrid.setSelector(new ColorDrawable(0));
            // Each array is read in its own try. A missing "recommends" key makes getJSONArray
            // throw, but that does not skip "referHouse" or the footer and owner setup that
            // follows.
            try {
                HouseInformation.showRecommendList(house, jSONObject.getJSONArray("recommends"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                HouseInformation.showOtherBedrooms(house, jSONObject.getJSONArray("referHouse"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            house.footAgencyNameText.setText(house.houseDetail.footer.contact);
            // The actor text gets a leading "/" so it reads as a suffix to the contact name set
            // just above.
            house.footAgencyTypeText.setText("/" + house.houseDetail.footer.actor);
            new ImageDisplayer().displayAvatar(house.houseDetail.footer.icon, house.footHeadImage);
            // agencyUserId is always copied, but the name, phone and commission fields are copied
            // only when agencyId is non-empty; otherwise they keep earlier values.
            house.houseInfo.agencyUserId = house.houseDetail.agencyId;
            if (!TextUtils.isEmpty(house.houseDetail.agencyId)) {
                house.houseInfo.agencyName = house.houseDetail.footer.contact;
                house.houseInfo.agencyPhone = house.houseDetail.footer.phoneNum;
                house.houseInfo.commission = house.houseDetail.commission;
                house.houseInfo.commissionType = house.houseDetail.commissionType;
            }
            // A null owner hides the whole owner block; otherwise the owner's contact, actor,
            // intro and avatar fill it.
            if (house.houseDetail.owner != null) {
                house.ownerLayout.setVisibility(View.VISIBLE);
                house.agencyNameText.setText(house.houseDetail.owner.contact);
                house.agencyTypeText.setText("/" + house.houseDetail.owner.actor);
                house.agencyIntroduceText.setText(house.houseDetail.owner.intro);
                new ImageDisplayer().displayAvatar(house.houseDetail.owner.icon, house.headImage);
            } else {
                house.ownerLayout.setVisibility(View.GONE);
            }
            HouseInformation.buildRewardViews(house);
            // Once filled, the page is scrolled back to the top.
            house.scrollView.scrollToOffset(0, 0);
            house.footerLayout.setVisibility(View.VISIBLE);
            // Any footer animation already attached is cleared before the push-up animation is
            // attached.
            house.footerLayout.clearAnimation();
            Animation loadAnimation = AnimationUtils.loadAnimation(house, R.anim.push_up_out_house);
            loadAnimation.setAnimationListener(new PushUpAnimationListener(this));
            house.footerLayout.setAnimation(loadAnimation);
            return;
        }
        // Reached whenever isResponseError returns false. The server's emsg is shown for a long
        // duration; if that key is missing, the JSONException is only printed and no message
        // appears.
        try {
            Toast.makeText(house, jSONObject.getString("emsg"), Toast.LENGTH_LONG).show();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
