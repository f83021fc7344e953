/*
 * Runs the five-step form for listing a rental house: pictures, title and description, community,
 * price and appliance setup. Each step opens its own screen with startActivityForResult, and
 * onActivityResult ticks or clears that step's checkbox and then calls refreshStepState to
 * recount. All steps read and write shared draft state on the application object, app.cacheModel
 * and app.houseList, so this screen and the step screens see the same data. Publishing posts that
 * state to an update or a publish endpoint, chosen by whether sellId is set. Leaving the screen
 * may save a local draft and always clears the shared state.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.adapter.StepPicturePagerAdapter;
import com.dordezo.db.HouseRepository;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.OptionItem;
import com.dordezo.model.Vector3;
import com.dordezo.utils.DateFormatUtils;
import com.dordezo.utils.FileUtils;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

/**
 * 添加房屋信息主界面
 */
public class MainRentalHouse extends FragmentActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on the same values
     * 1001 to 1005 written as literals, so a changed value here must also change there.
     */
    private int requestDescribe = 1002;
    private int requestHouse = 1003;
    private int requestPrice = 1004;
    private int requestConfig = 1005;
    int requestPicture = 1001;

    /**
     * Local draft key from the "id" extra, used only when updating an existing local draft.
     */
    String houseId;
    /**
     * Server listing id, read only in the SERVER_RENT_HOUSE_UNAUDITED_EDITOR mode; when it is
     * non-empty, submitHouse calls the update endpoint instead of publish.
     */
    String sellId;
    /**
     * Mode string from the "oper" extra; defaults to "add" when absent, which matches none of the
     * named modes checked below.
     */
    private String operation;
    /**
     * Despite its name, refreshStepState stores the number of unfinished steps here, from 0 when
     * all are done up to 5 when none are.
     */
    private int completedSteps;
    /**
     * Mirrors whether the publish button was enabled by the last refreshStepState outside
     * server-edit mode.
     */
    private boolean publishEnabled;

    GlobalApplication app;
    HouseRepository dbHelper;

    private CheckBox pictureCheck, titleCheck, houseCheck, priceCheck, configCheck;

    private TextView stepLine1, stepLine2, stepLine3, stepLine4, stepLine5, hintStepView, titleSubView, houseText, priceText, previewView;

    private RelativeLayout titleDescribeLayout, houseLayout, priceLayout, configLayout;

    private ImageView backButton;

    private ViewPager picturePager;

    private StepPicturePagerAdapter pictureAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GlobalApplication) this.getApplication();
        setContentView(R.layout.rental_house_main);

        previewView = (TextView) this.findViewById(R.id.tv_preview);
        titleDescribeLayout = (RelativeLayout) this.findViewById(R.id.add_title_describe);
        houseLayout = (RelativeLayout) this.findViewById(R.id.select_house);
        priceLayout = (RelativeLayout) this.findViewById(R.id.select_price);
        configLayout = (RelativeLayout) this.findViewById(R.id.select_config);
        picturePager = (ViewPager) this.findViewById(R.id.select_picture);
        pictureCheck = (CheckBox) this.findViewById(R.id.is_select_picture);
        titleCheck = (CheckBox) this.findViewById(R.id.is_title_and_describe);
        houseCheck = (CheckBox) this.findViewById(R.id.is_select_house);
        priceCheck = (CheckBox) this.findViewById(R.id.is_select_price);
        configCheck = (CheckBox) this.findViewById(R.id.is_select_config);
        hintStepView = (TextView) this.findViewById(R.id.tv_hint_step);
        stepLine1 = (TextView) this.findViewById(R.id.step_line_1);
        stepLine2 = (TextView) this.findViewById(R.id.step_line_2);
        stepLine3 = (TextView) this.findViewById(R.id.step_line_3);
        stepLine4 = (TextView) this.findViewById(R.id.step_line_4);
        stepLine5 = (TextView) this.findViewById(R.id.step_line_5);
        backButton = (ImageView) this.findViewById(R.id.back_btn);

        // The checkboxes only show progress, so taps must not toggle them; only onCreate and
        // onActivityResult set their state.
        pictureCheck.setClickable(false);
        titleCheck.setClickable(false);
        houseCheck.setClickable(false);
        priceCheck.setClickable(false);
        configCheck.setClickable(false);

        titleSubView = (TextView) this.findViewById(R.id.rental_sub1);
        houseText = (TextView) this.findViewById(R.id.rental_sub2);
        priceText = (TextView) this.findViewById(R.id.rental_sub4);

        // Kept as a field, but saveLocalDraft builds its own repository.
        dbHelper = new HouseRepository(this, MainRentalHouse.this);

        WindowUtils.configure(true, MainRentalHouse.this);

        operation = this.getIntent().getStringExtra("oper");
        houseId = this.getIntent().getStringExtra("id");

        // A missing mode becomes "add" so the equals calls below never run on null.
        if (TextUtils.isEmpty(operation)) {
            operation = "add";
        }

        //判断点击的是新增本地还是编辑
        if (this.operation.equals("LOCAL_RENT_HOUSE_ADD")) {
            // A new local draft gets an addressDetail built from the user name and the current
            // time in milliseconds, so two drafts by the same user get different values.
            app.addressDetail = FileUtils.encode(app.userName + System.currentTimeMillis());
        } else if (this.operation.equals("SERVER_RENT_HOUSE_UNAUDITED_EDITOR")) {
            // Server-edit mode also needs the listing id and relabels the action button from
            // publishing to confirming the change.
            sellId = this.getIntent().getStringExtra("sellId");
            hintStepView.setText("确定修改");
        }

        DisplayMetrics metrics = new DisplayMetrics();
        //获取当前屏幕大小与密度
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        int density = metrics.densityDpi;

        if (GlobalApplication.screenSize == null) {
            GlobalApplication.screenSize = new Vector3(width, height, density);
        }

        // In server-edit mode the community cannot be changed: its row gets no click listener and
        // its checkbox is hidden.
        if (!this.operation.equals("SERVER_RENT_HOUSE_UNAUDITED_EDITOR"))
            houseLayout.setOnClickListener(this);
        else
            houseCheck.setVisibility(View.INVISIBLE);

        titleDescribeLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        configLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        hintStepView.setOnClickListener(this);
        previewView.setOnClickListener(this);

        // Taps on the picture pager go to StartPictureClickListener, which is given this activity.
        picturePager.setOnClickListener(new StartPictureClickListener(MainRentalHouse.this));

        // The adapter receives sellId, which stays null unless server-edit mode read it above.
        pictureAdapter = new StepPicturePagerAdapter(this, sellId);
        picturePager.setAdapter(pictureAdapter);

        // Checkbox state is restored from the shared cache, so a reopened draft shows the steps
        // already done; a price of "0" counts as not set.
        pictureCheck.setChecked(app.houseList.size() != 0 ? true : false);
        titleCheck.setChecked(!TextUtils.isEmpty(app.cacheModel.description) ? true : false);
        houseCheck.setChecked(!TextUtils.isEmpty(app.cacheModel.community.code) ? true : false);
        priceCheck.setChecked(!TextUtils.isEmpty(app.cacheModel.price) && !app.cacheModel.price.equals("0") ? true : false);

        /**家电配置检测**/
        if (app.cacheModel.setting.bed != 0 || app.cacheModel.setting.wardrobe != 0 || app.cacheModel.setting.airCondition != 0 || app.cacheModel.setting.sofa != 0 || app.cacheModel.setting.freezer != 0 || app.cacheModel.setting.washer != 0 || app.cacheModel.setting.tv != 0 || app.cacheModel.setting.desk != 0 || app.cacheModel.setting.wifi || app.cacheModel.setting.oven || app.cacheModel.setting.heater || app.cacheModel.setting.computerDesk || app.cacheModel.setting.microwave) {
            // Any non-zero count among the eight countable appliances, or any of the five boolean
            // options, marks the config step as done.
            configCheck.setChecked(true);
        } else {
            configCheck.setChecked(false);
        }

        // Each summary line shows the cached value or falls back to a prompt when that value is
        // empty.
        if (!TextUtils.isEmpty(app.cacheModel.description)) {
            titleSubView.setText(app.cacheModel.description);
        } else {
            titleSubView.setText("为您的房子撰写描述信息");
        }

        if (!TextUtils.isEmpty(app.cacheModel.community.name)) {
            houseText.setText(app.cacheModel.community.name);
        } else {
            houseText.setText("选择您要发布的房屋");
        }

        if (!TextUtils.isEmpty(app.cacheModel.price) && !app.cacheModel.price.equals("0")) {
            String dateStr = "";

            if (!TextUtils.isEmpty(app.cacheModel.checkInTime)) {

                // checkInTime is held in seconds and multiplied by 1000 for the millisecond
                // formatter; for example "1700000000" becomes 1700000000000L before formatting as
                // yyyy-MM-dd. An empty value shows "move in any time" instead.
                dateStr = DateFormatUtils.format(PayUtils.toLong(app.cacheModel.checkInTime) * 1000L, "yyyy-MM-dd");

            } else {
                dateStr = "随时入住";
            }

            priceText.setText(app.cacheModel.price + "元  入住时间:" + dateStr);
        } else {
            priceText.setText("请尝试我们的建议价格开始");
        }

        if (this.operation.equals("SERVER_RENT_HOUSE_UNAUDITED_EDITOR")) {
            houseCheck.setClickable(true);
        }

        // Runs after all checkboxes are set so the step bar and the publish button match the
        // restored state.
        refreshStepState();

    }

    /**
     * Counts the unchecked boxes starting from 5, then draws the bar and stores the count.
     * Example: with only pictures and community checked, 5 minus 2 leaves 3, so
     * updateStepIndicator(3) lights the first two lines.
     */
    private void refreshStepState() {
        int checkBox = 5;
        if (pictureCheck.isChecked()) {
            checkBox = checkBox - 1;
        }
        if (titleCheck.isChecked()) {
            checkBox = checkBox - 1;
        }
        if (houseCheck.isChecked()) {
            checkBox = checkBox - 1;
        }
        if (priceCheck.isChecked()) {
            checkBox = checkBox - 1;
        }
        if (configCheck.isChecked()) {
            checkBox = checkBox - 1;
        }

        // Both branches end with the same result as passing checkBox directly; 0 means every step
        // is done.
        if (checkBox != 0) {
            updateStepIndicator(checkBox);
            completedSteps = checkBox;
        } else {
            updateStepIndicator(0);
            completedSteps = 0;
        }

        // Outside server-edit mode, publishing needs only a chosen community, whatever else is
        // done; server-edit mode keeps the label set in onCreate and never changes the button's
        // enabled state here.
        if (!this.operation.equals("SERVER_RENT_HOUSE_UNAUDITED_EDITOR")) {
            if (houseCheck.isChecked()) {
                hintStepView.setText("立即发布");
                hintStepView.setEnabled(true);
                publishEnabled = true;
            } else {
                hintStepView.setText("选择小区便可发布");
                hintStepView.setEnabled(false);
                publishEnabled = false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The picture step is judged by the size of the shared list whatever the result code,
            // because the picture screen edits app.houseList directly.
            case 1001:
                //图片
                if (app.houseList.size() != 0) {
                    pictureCheck.setChecked(true);
                } else {
                    pictureCheck.setChecked(false);
                }

                // A new adapter is set so the pager shows the updated picture list.
                pictureAdapter = new StepPicturePagerAdapter(this, sellId);
                picturePager.setAdapter(pictureAdapter);
                refreshStepState();
                break;
            case 1002:
                //描述
                if (Activity.RESULT_OK == resultCode) {
                    titleCheck.setChecked(true);
                    titleSubView.setText(app.cacheModel.description);
                } else {
                    titleCheck.setChecked(false);
                    titleSubView.setText("为您的房子撰写描述信息");
                }

                refreshStepState();
                break;
            case 1003:
                //选择房间
                if (Activity.RESULT_OK == resultCode) {
                    houseCheck.setChecked(true);
                    // The address is overwritten only when the step screen returns a "location"
                    // extra; otherwise the cached address stays.
                    if (data != null && data.hasExtra("location")) app.cacheModel.community.address = data.getStringExtra("location");
                    houseText.setText("小区名称:" + app.cacheModel.community.name);
                } else {
                    houseCheck.setChecked(false);
                    houseText.setText("选择您要发布的房屋");
                }

                refreshStepState();
                break;
            case 1004:
                //设置价格
                if (Activity.RESULT_OK == resultCode) {
                    priceCheck.setChecked(true);
                    String dateStr = "";

                    if (!TextUtils.isEmpty(app.cacheModel.checkInTime)) {

                        // Same seconds-to-milliseconds conversion as in onCreate.
                        dateStr = DateFormatUtils.format(PayUtils.toLong(app.cacheModel.checkInTime) * 1000L, "yyyy-MM-dd");

                    } else {
                        dateStr = "随时入住";
                    }

                    priceText.setText(app.cacheModel.price + "元  入住时间:" + dateStr);
                } else {
                    priceCheck.setChecked(false);
                    priceText.setText("请尝试我们的建议价格开始");
                }

                refreshStepState();
                break;
            case 1005:
                if (Activity.RESULT_OK == resultCode) {
                    configCheck.setChecked(true);
                } else {
                    configCheck.setChecked(false);
                }
                refreshStepState();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:
                // A count of 5 means nothing was filled in and 0 means everything was, and with no
                // community code there is nothing useful to keep; in all three cases the draft is
                // dropped without saving.
                if (completedSteps == 5 || TextUtils.isEmpty(app.cacheModel.community.code) || completedSteps == 0) {
                    app.houseList.clear();
                    app.cacheModel.reset();
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    return;
                }

                // A partly filled draft that has a community code is saved locally first;
                // saveLocalDraft already clears the shared state, and the two lines after it clear
                // it again.
                saveLocalDraft();
                app.houseList.clear();
                app.cacheModel.reset();
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

                break;
            case R.id.tv_preview:
                //预览
                startActivity(new Intent(MainRentalHouse.this, HousePreview.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.select_house:
                startActivityForResult(new Intent(MainRentalHouse.this, StepSelectHouse.class), requestHouse);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.select_price:
                startActivityForResult(new Intent(MainRentalHouse.this, StepSetPrice.class), requestPrice);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.select_config:
                startActivityForResult(new Intent(MainRentalHouse.this, StepAddConfig.class), requestConfig);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.add_title_describe:
                startActivityForResult(new Intent(MainRentalHouse.this, StepHouseDescribe.class), requestDescribe);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.tv_hint_step:
                // The button can still be tapped when disabled, but a disabled view does not
                // deliver click events.
                submitHouse();
                break;

        }
    }

    private void submitHouse() {
        // The dialog text depends on sellId: "submitting" for an update, "publishing" for a new
        // listing.
        Dialog loadingDialog = LoadingDialogFactory.showLoadingDialog(this, !TextUtils.isEmpty(sellId) ? "正在提交..." : "正在发布...");

        String url;

        GlobalApplication app = (GlobalApplication) getApplication();
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", app.getUid());
        requestParams.put("token", app.getToken());

        // sellId decides both the endpoint and whether a sellId parameter is sent.
        if (!TextUtils.isEmpty(sellId)) {
            url = "https://api.house-app.example/sell/update";
            requestParams.put("sellId", sellId);
        } else {
            url = "https://api.house-app.example/sell/publish";
        }
        requestParams.put("intro", app.cacheModel.description);
        requestParams.put("communityCode", app.cacheModel.community.code);
        requestParams.put("price", app.cacheModel.price);
        requestParams.put("checkInDate", app.cacheModel.checkInDate);
        //押金
        requestParams.put("depositMonth", app.cacheModel.minPrice);
        //租期
        requestParams.put("periodMonth", app.cacheModel.maxPrice);
        requestParams.put("entireRent", app.cacheModel.payType);

        // Picture labels are joined with commas and empty labels are skipped, so labels "a", ""
        // and "b" give "a,b".
        StringBuilder builder = new StringBuilder();
        int size = app.houseList.size();
        for (int i = 0; i < size; i++) {
            OptionItem item = app.houseList.get(i);
            if (!TextUtils.isEmpty(item.label)) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(item.label);
            }
        }
        requestParams.put("image", builder.toString());

        //家电配置
        StringBuilder countSummaryBuilder = new StringBuilder();
        // Countable appliances are sent as their counts and boolean ones as 1 or 0, giving a
        // string such as "bed:1,wardrobe:0,...,wifi:1,...,microwave:0" in this fixed order.
        countSummaryBuilder
                .append("bed:" + app.cacheModel.setting.bed)
                .append(",")
                .append("wardrobe:" + app.cacheModel.setting.wardrobe)
                .append(",")
                .append("sofa:" + app.cacheModel.setting.sofa)
                .append(",")
                .append("air-condition:" + app.cacheModel.setting.airCondition)
                .append(",")
                .append("freezer:" + app.cacheModel.setting.freezer)
                .append(",")
                .append("washer:" + app.cacheModel.setting.washer)
                .append(",")
                .append("tv:" + app.cacheModel.setting.tv)
                .append(",")
                .append("desk:" + app.cacheModel.setting.desk)
                .append(",")
                .append("wifi:" + (app.cacheModel.setting.wifi == true ? 1 : 0))
                .append(",")
                .append("computerDesk:" + (app.cacheModel.setting.computerDesk == true ? 1 : 0))
                .append(",")
                .append("heater:" + (app.cacheModel.setting.heater == true ? 1 : 0))
                .append(",")
                .append("oven:" + (app.cacheModel.setting.oven == true ? 1 : 0))
                .append(",")
                .append("microwave:" + (app.cacheModel.setting.microwave == true ? 1 : 0));

        requestParams.put("setting", countSummaryBuilder.toString());

        // The response handler is given the loading dialog shown above.
        AddHouseResponseHandler responseHandler = new AddHouseResponseHandler(this, loadingDialog);

        HttpHelper.post(url, requestParams, responseHandler);
    }

    //保存房间信息
    private void saveLocalDraft() {
        HouseRepository hzfDBHelper = new HouseRepository(this, this);
        // Only the two local modes write to the database: a new draft is inserted and an existing
        // one is updated by houseId. In other modes nothing is stored, but the shared state is
        // still cleared.
        if (operation.equals("LOCAL_RENT_HOUSE_ADD")) {
            //在本地保存草稿
            hzfDBHelper.insertHouse();
        } else if (operation.equals("LOCAL_RENT_HOUSE_EDITOR")) {
            //在本地更新草稿
            hzfDBHelper.updateHouse(houseId);
        }
        app.houseList.clear();
        app.cacheModel.reset();
    }

    /**
     * 更新导航条
     *
     * @param index 未完成的步骤数
     */
    private void updateStepIndicator(int index) {
        switch (index) {
            case 0:
                stepLine1.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine2.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine3.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine4.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine5.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                break;
            case 1:
                stepLine1.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine2.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine3.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine4.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine5.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                break;
            case 2:
                stepLine1.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine2.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine3.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine4.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine5.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                break;
            case 3:
                stepLine1.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine2.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine3.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine4.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine5.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                break;
            case 4:
                stepLine1.setBackgroundColor(this.getResources().getColor(R.color.indic_show));
                stepLine2.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine3.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine4.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine5.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                break;
            case 5:
                stepLine1.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine2.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine3.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine4.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                stepLine5.setBackgroundColor(this.getResources().getColor(R.color.indic_default));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same discard-or-save rule as the back button in onClick before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (completedSteps == 5 || TextUtils.isEmpty(app.cacheModel.community.code) || completedSteps == 0) {
                app.houseList.clear();
                app.cacheModel.reset();
                setResult(Activity.RESULT_CANCELED);
                this.finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else {
                saveLocalDraft();
                setResult(Activity.RESULT_CANCELED);
                app.houseList.clear();
                app.cacheModel.reset();
                this.finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }

        // The event is also passed to the superclass after the activity has already finished
        // itself.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the analytics agent; onResume reports the matching resume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        // Only calls the superclass; state is refreshed by onActivityResult, not on restart.
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with the onPause call so the analytics agent can time this screen.
        MobclickAgent.onResume(this);
    }
}
