/*
 * Fills SeekHouseInformation from a house-detail reply, using a loading dialog owned by the caller
 * that is shown on start and dismissed on every outcome. When
 * ResponseChecker.isResponseError(response) is true, the reply is parsed into a new HouseDetail
 * stored on the activity. The activity's text views, image pager, head image and collect button
 * are then filled from it. Fields that ApplySigningResponseHandler later passes to the signing
 * step are copied into sellDetail. Two lists are built: facility labels for one grid and an
 * AmenityItem row of eight room items for the other. On the other branch, the reply's "emsg" goes
 * to the activity's own loadingDialog.
 */
package com.dordezo.ui.search.house;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.adapter.HouseImagePagerAdapter;
import com.dordezo.main.R;
import com.dordezo.model.AmenityItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class HouseInfoResponseHandler extends JsonHttpResponseHandler {

    final SeekHouseInformation activity;
    /**
     * This is the dialog passed in by the caller, not activity.loadingDialog, which only shows the
     * error text in onSuccess.
     */
    private final Dialog loadingDialog;

    HouseInfoResponseHandler(SeekHouseInformation activity, Dialog loadingDialog) {
        super();
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.loadingDialog.show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        this.loadingDialog.dismiss();
        Toast.makeText(this.activity, "网络不给力啊", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        super.onFailure(statusCode, headers, responseString, error);
        this.loadingDialog.dismiss();
        Toast.makeText(this.activity, "服务器出差了...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }

        // A true result leads to the parse-and-display branch, and false leads to the "emsg"
        // branch at the end.
        if (ResponseChecker.isResponseError(response)) {
            this.activity.house = new HouseDetail();
            // The code below reads images, houseSettings, roomSettings, entireRent and houseType
            // from this object and calls methods on them, so parsing must leave each one non-null.
            this.activity.house.parseJson(response);
            ArrayList array;
            // TextUtils.isEmpty is true for both null and "", so either one gives the fixed
            // placeholder text.
            if (!TextUtils.isEmpty(this.activity.house.description)) {
                this.activity.descriptionText.setContentText(this.activity.house.description);
            } else {
                this.activity.descriptionText.setContentText("-_- ! 房东什么也没说~~~");
            }

            // Without images the counter still shows 1 for the placeholder
            int count = 1;
            if (this.activity.house.images.size() == 0) {
                this.activity.totalNumberText.setText(String.valueOf(this.activity.house.images.size() + count));
            } else {
                // With 3 images this shows "3", which matches the pager's page count.
                this.activity.totalNumberText.setText(this.activity.house.images.size() + "");
            }

            this.activity.sellIdText.setText(new StringBuilder(String.valueOf(this.activity.sellId)).toString());
            // sellDetail is filled here because ApplySigningResponseHandler sends it to
            // StepOneApplySigning as "houseInfo".
            this.activity.sellDetail.address = activity.house.address;
            this.activity.sellDetail.checkInDate = activity.house.checkInDate;
            this.activity.sellDetail.price = activity.house.price;
            // Only the exact string "1" gives "整租". Every other value, including "0" and "", gives
            // "合租".
            if (activity.house.entireRent.equals("1")) {
                this.activity.sellDetail.rentType = "整租";
            } else {
                this.activity.sellDetail.rentType = "合租";
            }

            activity.entireRentText.setText(this.activity.sellDetail.rentType);
            // The numeric status is turned into a label by the activity's getStatusText.
            activity.statusText.setText(this.activity.getStatusText(this.activity.house.status));
            if (this.activity.house.signed) {
                // A signed house hides the sign layout entirely. For an unsigned house the layout
                // is left unchanged.
                activity.signLayout.setVisibility(View.GONE);
            }

            activity.sellDetail.payType = this.activity.house.payType;
            // With no images, imageUrl is not touched, so sellDetail keeps whatever value it held
            // before.
            if (this.activity.house.images.size() != 0) {
                activity.sellDetail.imageUrl = "http://api.housing.example/uploads/mobi/mid/" + this.activity.house.images.get(0);
            }

            // rent and price both come from house.price.
            this.activity.sellDetail.rent = activity.house.price;
            this.activity.sellDetail.contact = activity.house.contact;
            // Only gender 1 gives "男". Every other value gives "女", and the same test chooses the
            // head image below.
            if (this.activity.house.gender == 1) {
                this.activity.sellDetail.gender = "男";
            } else {
                this.activity.sellDetail.gender = "女";
            }

            // Agency houses ("AG", in any case) load a remote head image named after agencyId, so
            // agencyId "12" gives ".../agency/12.png". All other types use a bundled male or
            // female drawable.
            if (this.activity.house.houseType.equalsIgnoreCase("AG")) {
                activity.imageLoader.displayImage("http://housing.example/images/agency/%.png".replace("%", this.activity.house.agencyId),
                        activity.headImage,
                        this.activity.displayOptions);
                activity.agencyNameText.setText(this.activity.house.contact);
                activity.agencyTypeText.setText("/顾问");
            } else {
                if (this.activity.house.gender == 1) {
                    this.activity.imageLoader.displayImage("drawable://" + R.drawable.head_male, this.activity.headImage, this.activity.displayOptions);
                } else {
                    this.activity.imageLoader.displayImage("drawable://" + R.drawable.head_female, this.activity.headImage, this.activity.displayOptions);
                }
                this.activity.agencyNameText.setText(this.activity.house.contact);
                this.activity.agencyTypeText.setText("/房东");
            }

            // collected is kept on the activity next to the icon, so the flag and the icon stay in
            // step. Only mark 1 counts as collected.
            if (this.activity.house.mark == 1) {
                this.activity.collected = true;
                this.activity.collectButton.setBackgroundResource(R.drawable.icon_house_collect_select);
            } else {
                this.activity.collected = false;
                this.activity.collectButton.setBackgroundResource(R.drawable.icon_house_collect);
            }

            this.activity.houseNameText.setText(this.activity.house.communityName);
            this.activity.addressText.setText(this.activity.house.address);
            this.activity.priceText.setText(this.activity.house.price);
            this.activity.roomText.setText(this.activity.house.roomCount);
            this.activity.areaText.setText(new StringBuilder(String.valueOf(this.activity.house.area)).append("平方米").toString());
            this.activity.floorText.setText(this.activity.house.floor);
            this.activity.orientationText.setText(new StringBuilder(String.valueOf(this.activity.house.orientation)).append("方向").toString());
            this.activity.buildingTypeText.setText(this.activity.house.buildType);
            this.activity.fitmentText.setText(this.activity.house.fitmentType);
            this.activity.buildingYearText.setText(this.activity.house.buildingYear);
            this.activity.toiletText.setText(this.activity.house.toilet);
            this.activity.insuranceText.setText(this.activity.house.insurance);
            this.activity.checkInText.setText(this.activity.house.checkInDate);
            this.activity.payTypeText.setText(this.activity.house.payType);
            ArrayList images = this.activity.house.images;
            // The adapter is also stored on the activity, so other code there can reach the same
            // image list.
            this.activity.imagePager.setAdapter(this.activity.adapter = new HouseImagePagerAdapter(this.activity, images));
            this.activity.imagePager.setFocusable(true);
            // array collects labels for the shared facilities. A count joins the list only when it
            // is neither "0" nor empty; for example, wifi "2" adds "无线X2".
            array = new ArrayList();
            // equals runs before isEmpty, so each settings field must be non-null. An empty string
            // passes the equals test and is then dropped by isEmpty.
            if (!this.activity.house.houseSettings.wifi.equals("0") && !TextUtils.isEmpty(this.activity.house.houseSettings.wifi)) {
                array.add("无线X" + this.activity.house.houseSettings.wifi);
            }

            if (!this.activity.house.houseSettings.computerDesk.equals("0") && !TextUtils.isEmpty(this.activity.house.houseSettings.computerDesk)) {
                array.add("电脑X" + this.activity.house.houseSettings.computerDesk);
            }

            if (!this.activity.house.houseSettings.heater.equals("0") && !TextUtils.isEmpty(this.activity.house.houseSettings.heater)) {
                array.add("热水器X" + this.activity.house.houseSettings.heater);
            }

            if (!this.activity.house.houseSettings.oven.equals("0") && !TextUtils.isEmpty(this.activity.house.houseSettings.oven)) {
                array.add("烤箱X" + this.activity.house.houseSettings.oven);
            }

            if (!this.activity.house.houseSettings.microwave.equals("0") && !TextUtils.isEmpty(this.activity.house.houseSettings.microwave)) {
                array.add("微波炉X" + this.activity.house.houseSettings.microwave);
            }

            // When no facility qualifies, the grid shows a single "-" cell.
            if (array.size() == 0) {
                array.add("-");
            }

            activity.facilitiesGrid.setAdapter(new StringListAdapter(activity, array));
            TextView emptyView = new TextView(activity);
            emptyView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (array.size() == 0) {
                emptyView.setText("没有公共设施");
                activity.facilitiesGrid.setEmptyView(emptyView);
            }

            // ColorDrawable(0) is fully transparent, so tapping a cell shows no highlight.
            activity.facilitiesGrid.setSelector(new ColorDrawable(0));
            // itemList is rebuilt on each successful load with exactly eight items in fixed order:
            // bed, wardrobe, air conditioner, freezer, sofa, washer, TV, desk. Each item uses its
            // "_info" icon when the count is non-zero and non-empty, otherwise its "_gray" icon.
            // The raw count is passed through unchanged either way.
            activity.itemList = new ArrayList();
            if (!activity.house.roomSettings.bed.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.bed)) {
                activity.itemList.add(new AmenityItem(R.drawable.bed_info, "床", activity.house.roomSettings.bed));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.bed_gray, "床", activity.house.roomSettings.bed));
            }

            if (!activity.house.roomSettings.wardrobe.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.wardrobe)) {
                activity.itemList.add(new AmenityItem(R.drawable.cabinet_info, "橱柜", activity.house.roomSettings.wardrobe));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.cabinet_gray, "橱柜", activity.house.roomSettings.wardrobe));
            }

            if (!activity.house.roomSettings.airCondition.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.airCondition)) {
                activity.itemList.add(new AmenityItem(R.drawable.air_condition_info, "空调", activity.house.roomSettings.airCondition));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.air_condition_gray, "空调", activity.house.roomSettings.airCondition));
            }

            if (!activity.house.roomSettings.freezer.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.freezer)) {
                activity.itemList.add(new AmenityItem(R.drawable.freezer_info, "冰箱", activity.house.roomSettings.freezer));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.freezer_gray, "冰箱", activity.house.roomSettings.freezer));
            }

            if (!activity.house.roomSettings.sofa.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.sofa)) {
                activity.itemList.add(new AmenityItem(R.drawable.sofa_info, "沙发", activity.house.roomSettings.sofa));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.safo_gray, "沙发", activity.house.roomSettings.sofa));
            }

            if (!activity.house.roomSettings.washer.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.washer)) {
                activity.itemList.add(new AmenityItem(R.drawable.washing_info, "洗衣机", activity.house.roomSettings.washer));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.washing_gray, "洗衣机", activity.house.roomSettings.washer));
            }

            if (!activity.house.roomSettings.tv.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.tv)) {
                activity.itemList.add(new AmenityItem(R.drawable.tv_info, "电视机", activity.house.roomSettings.tv));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.tv_gray, "电视机", activity.house.roomSettings.tv));
            }

            if (!activity.house.roomSettings.desk.equals("0") && !TextUtils.isEmpty(activity.house.roomSettings.desk)) {
                activity.itemList.add(new AmenityItem(R.drawable.book_nor_info, "书桌", activity.house.roomSettings.desk));
            } else {
                activity.itemList.add(new AmenityItem(R.drawable.book_nor_gray, "书桌", activity.house.roomSettings.desk));
            }

            activity.gridView.setAdapter(new ImageItemAdapter(activity, activity.itemList, activity));
            // The content and footer are made visible only after every field is filled, and the
            // view is then scrolled back to the top.
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.footer.setVisibility(View.VISIBLE);
            activity.gridView.setSelector(new ColorDrawable(0));
            activity.scrollView.smoothScrollTo(0, 0);
        } else {
            try {
                // getString throws JSONException when "emsg" is missing. Then only the stack trace
                // is printed and no message is shown.
                this.activity.loadingDialog.setMessageText(response.getString("emsg")).showDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
