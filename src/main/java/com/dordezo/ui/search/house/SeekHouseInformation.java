/*
 * Activity that shows one rental house's details. onCreate binds the views and reads the sell id
 * from the "sellid" extra. It then requests the house detail behind a loading dialog and wires
 * click, scroll and page listeners built with this activity. Most fields are package-private and
 * shared with those listener and response-handler objects. onIndexChanged sends a web-page share
 * to a WeChat chat or timeline, or builds a QQ bundle and runs it on a new thread.
 * onActivityResult updates the collect icon for request 1002 and passes every result to the
 * Tencent instance.
 */
package com.dordezo.ui.search.house;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.adapter.HouseImagePagerAdapter;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.AmenityItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.model.HouseInfo;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.UserInfoChecker;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.IndexChangeListener;
import com.dordezo.widgets.LoadingDialogFactory;
import com.dordezo.widgets.MAlertDialog;
import com.dordezo.widgets.ScrollViewX;
import com.loopj.android.http.RequestParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * 房源详情
 */
public class SeekHouseInformation extends FragmentActivity implements
        IndexChangeListener {
    /**
     * Set in onCreate from the launching Intent's "sellid" extra. It keys the detail request, the
     * can-rent check and every share link and summary.
     */
    String sellId;
    private ImageView backButton;
    ImageView collectButton;
    private ImageView shareButton;

    ViewPager imagePager;
    TextView houseNameText;
    TextView addressText;

    GridView gridView;
    GridView facilitiesGrid;
    ExpandableTextView descriptionText;
    TextView priceText;
    TextView roomText;
    TextView areaText;
    TextView floorText;
    TextView orientationText;
    TextView buildingTypeText;
    TextView fitmentText;
    TextView buildingYearText;
    TextView toiletText;
    TextView insuranceText;
    TextView checkInText;
    TextView payTypeText;

    TextView entireRentText;
    TextView statusText;
    TextView sellIdText;
    private ImageView locationMap;
    TextView agencyNameText;
    TextView agencyTypeText;
    ImageView headImage;

    LinearLayout signLayout;
    RelativeLayout footer;
    private RelativeLayout actionBarLayout;
    private RelativeLayout headView;
    private LinearLayout callPhoneLayout;
    ScrollViewX scrollView;
    GlobalApplication app;
    private Intent intent;
    /**
     * Starts as a new HouseDetail. Share titles and summaries read its address, fitmentType,
     * roomCount, area and price at the moment of sharing.
     */
    HouseDetail house = new HouseDetail();
    ArrayList<AmenityItem> itemList;
    HouseImagePagerAdapter adapter;
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;
    /**
     * Collect state, set only in onActivityResult for request 1002 in this class.
     */
    boolean collected;
    MAlertDialog loadingDialog;
    private IWXAPI wxApi;
    /**
     * QQ share type put into both QQ bundles; it starts as the SDK's default type.
     */
    private int shareType = QQShare.SHARE_TO_QQ_TYPE_DEFAULT;
    /**
     * Put into the index-3 bundle as the QQ extra int; nothing in this class changes it from 0.
     */
    private int qzoneFlag = 0;
    public QQAuth qqAuth;
    Tencent tencent;
    /**
     * Built in onCreate from qqAuth's token, so qqAuth must be created first.
     */
    QQShare qqShare = null;
    /**
     * Optional share thumbnail for WeChat; when it is null, the launcher icon is used instead.
     */
    public Bitmap thumbImage;
    /**
     * Second house model; only its sellId is set here, from the same extra in onCreate.
     */
    HouseInfo sellDetail = new HouseInfo();

    /**
     * Sends the sell id together with the current uid and token; ApplySigningResponseHandler gets the
     * reply.
     */
    void checkCanRent() {
        GlobalApplication application = (GlobalApplication) getApplication();
        RequestParams params = new RequestParams();
        params.put("house_sell_id", sellId);
        params.put("uid", application.getUid());
        params.put("token", application.getToken());
        // Unlike the detail request in onCreate, uid and token are always sent here, even when the
        // user info check would fail.
        HttpHelper.request("http://api.rental.example/contract/CanRent",
                params, new ApplySigningResponseHandler(this));
    }

    // 返回房源状态文字，非待出租状态时隐藏签约入口
    String getStatusText(int status) {
        // Codes outside 0 to 4 fall to default and return the same text as code 2. For example,
        // status 3 returns its text and hides signLayout, while status 7 returns the default text
        // and leaves signLayout alone. No case makes signLayout visible again, so a later call
        // with 2 does not restore it.
        String text = "待出租";
        switch (status) {
        case 0:
            text = "未完成";
            signLayout.setVisibility(View.GONE);
            break;
        case 1:
            text = "待审核";
            signLayout.setVisibility(View.GONE);
            break;
        case 2:
            text = "待出租";
            break;
        case 3:
            text = "已出租";
            signLayout.setVisibility(View.GONE);
            break;
        case 4:
            text = "已锁定";
            signLayout.setVisibility(View.GONE);
            break;
        default:
            break;
        }
        return text;
    }

    void callPhone(String number) {
        // The CALL action places the call at once instead of opening the dialer, and it needs the
        // CALL_PHONE permission or startActivity throws a SecurityException. The number is
        // appended to "tel:" unchanged.
        Intent callIntent = new Intent();
        callIntent.setAction("android.intent.action.CALL");
        callIntent.setData(Uri.parse("tel:" + number));
        startActivity(callIntent);
    }

    private boolean isWeChatReady() {
        // Both the install check and the API-support check must pass. When either fails,
        // onIndexChanged shows a toast instead of sharing.
        return wxApi.isWXAppInstalled() && wxApi.isWXAppSupportAPI();
    }

    private void shareToWeChat(int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = "http://m.rental.example/detail?sellId="
                + sellId;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        // The title joins address, fitment type, room count and area with middle dots, then puts
        // the price on a new line. A null object field appears as the text null.
        msg.title = house.address + "·" + house.fitmentType + "·"
                + house.roomCount + "·" + house.area + "\n" + house.price;
        msg.description = "我在示例应用发现了一个不错的\n房子，赶快来看看吧。";
        // The launcher icon is decoded first and used only when thumbImage is null.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        if (this.thumbImage != null) {
            msg.setThumbImage(thumbImage);
        } else {
            msg.setThumbImage(thumb);

        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives the request a transaction string that is distinct
        // for each millisecond.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Scene 0 targets a chat session, and any other value, such as 1, posts to the timeline.
        req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    @Override
	public final void onIndexChanged(int index) {
        // Indexes 0 and 1 share to WeChat. Index 2 builds a bundle with an image URL list and runs
        // ShareQzoneRunnable. Index 3 builds a single-image bundle with an app name and the extra
        // flag and runs ShareQqRunnable. Other indexes do nothing.
        switch (index) {
        case 0:
            // 分享微信好友
            if (isWeChatReady()) {
                shareToWeChat(0);
            } else {
                Toast.makeText(this, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
            }
            break;
        case 1: {
            // 分享微信朋友圈
            if (isWeChatReady()) {
                shareToWeChat(1);
            } else {
                Toast.makeText(this, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        case 2:
            // Without a Tencent instance, no bundle is built and a toast is shown instead.
            if (tencent != null) {
                final Bundle params = new Bundle();
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, shareType);
                params.putString(QQShare.SHARE_TO_QQ_TITLE,
                        "我在示例应用发现了一个不错的\n房子，赶快来看看吧。");
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, house.address
                        + "·" + house.fitmentType + "·" + house.roomCount + "·"
                        + house.area + "\n" + house.price);
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,
                        "http://m.rental.example/detail?sellId=" + sellId);
                ArrayList<String> list = new ArrayList<>();
                // The image URLs come as one semicolon-separated string split into a list. With no
                // semicolon, as here, the list holds the single URL.
                String[] array = "http://rental.example/images/icon-share.png"
                        .split(";");
                for (String imgUrl : array) {
                    list.add(imgUrl);
                }
                params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, list);
                Runnable runnable = new ShareQzoneRunnable(this,
                        params);

                // Each share starts a new plain Thread, so onIndexChanged returns without waiting
                // for the share call.
                Thread thread = new Thread(runnable);

                thread.start();
            } else {
                Toast.makeText(this, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
            }
            break;
        case 3:
            if (tencent != null) {
                final Bundle params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_TITLE,
                        "我在示例应用发现了一个不错的\n房子，赶快来看看吧。");
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL,
                        "http://m.rental.example/detail?sellId=" + sellId);
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, house.address
                        + "·" + house.fitmentType + "·" + house.roomCount + "·"
                        + house.area + "\n" + house.price);
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL,
                        "http://rental.example/images/icon-share.png");
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, shareType);
                params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, qzoneFlag);
                Runnable runnable = new ShareQqRunnable(this, params);
                Thread thread = new Thread(runnable);
                thread.start();
            } else {
                Toast.makeText(this, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1002, RESULT_OK marks the house collected with the selected icon. Any other
        // result code clears the flag and restores the plain icon.
        if(requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                collectButton.setBackgroundResource(R.drawable.icon_house_collect_select);
                collected = true;
            } else {
                collected = false;
                collectButton.setBackgroundResource(R.drawable.icon_house_collect);
            }
        }
        // Every result, including 1002, is also passed to the Tencent instance, which the QQ SDK
        // uses to handle results of its own activities.
        if (tencent != null) {
            tencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (GlobalApplication) getApplication();
        setContentView(R.layout.seek_house_information);
        collectButton = (ImageView) findViewById(R.id.tv_collect);
        imagePager = (ViewPager) findViewById(R.id.vp_head_image);
        descriptionText = (ExpandableTextView) findViewById(R.id.expand_text_view);
        currentNumberText = (TextView) findViewById(R.id.tv_current_number);
        totalNumberText = (TextView) findViewById(R.id.tv_total_number);
        facilitiesGrid = (GridView) findViewById(R.id.gv_public_facilities);
        gridView = (GridView) findViewById(R.id.gridView1);
        locationMap = (ImageView) findViewById(R.id.iv_location_map);
        houseNameText = (TextView) findViewById(R.id.tv_house_name);
        addressText = (TextView) findViewById(R.id.tv_house_detail_address);
        priceText = (TextView) findViewById(R.id.tv_price);
        roomText = (TextView) findViewById(R.id.text_room);
        areaText = (TextView) findViewById(R.id.text_area);
        floorText = (TextView) findViewById(R.id.floor);
        headImage = (ImageView) findViewById(R.id.iv_head);
        orientationText = (TextView) findViewById(R.id.text_orentation);
        buildingTypeText = (TextView) findViewById(R.id.text_buildingType);
        fitmentText = (TextView) findViewById(R.id.text_fitmentType);
        buildingYearText = (TextView) findViewById(R.id.text_buildingYear);
        toiletText = (TextView) findViewById(R.id.text_toilet);
        insuranceText = (TextView) findViewById(R.id.text_insurance);
        checkInText = (TextView) findViewById(R.id.text_checkIn);
        payTypeText = (TextView) findViewById(R.id.text_payType);
        agencyNameText = (TextView) findViewById(R.id.tv_agencyName);
        agencyTypeText = (TextView) findViewById(R.id.tv_agencyType);
        entireRentText = (TextView) findViewById(R.id.tv_entireRent);
        statusText = (TextView) findViewById(R.id.tv_status);
        sellIdText = (TextView) findViewById(R.id.tv_sellId);
        footer = (RelativeLayout) findViewById(R.id.footer);
        actionBarLayout = (RelativeLayout) findViewById(R.id.rl_actionBar);
        headView = (RelativeLayout) findViewById(R.id.head_view);
        callPhoneLayout = (LinearLayout) findViewById(R.id.iv_callPhone);
        signLayout = (LinearLayout) findViewById(R.id.iv_sign);
        shareButton = (ImageView) findViewById(R.id.tv_share);
        scrollView = (ScrollViewX) findViewById(R.id.scroll_view);
        backButton = (ImageView) findViewById(R.id.back_btn);
        // The translucent status bar is applied only on KitKat and later; older versions keep the
        // default bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }

        loadingDialog = new MAlertDialog(this);
        loadingDialog.builder().setTitle("");
        intent = getIntent();
        // A missing extra leaves sellId null, and the request and share links are then built from
        // null.
        sellId = intent.getStringExtra("sellid");
        sellDetail.sellId = sellId;
        RequestParams params = new RequestParams();
        // uid and token are added only when the user info check passes; otherwise the request
        // carries only sellId.
        if (UserInfoChecker.isUserInfoComplete(this)) {
            params.put("uid", app.getUid());
            params.put("token", app.getToken());
        }
        params.put("sellId", sellId);
        Dialog dialog = LoadingDialogFactory.showLoadingDialog(this,
                "载入中...");
        // The loading dialog is handed to the response handler together with the activity.
        HttpHelper.request("http://api.rental.example/search/getHouseDetailV3",
                params, new HouseInfoResponseHandler(this, dialog));

        // The action bar gets a solid color drawable that starts fully transparent. The scroll
        // listener receives the same instance, so any alpha change it makes shows on the bar.
        ColorDrawable drawable = new ColorDrawable(Color.rgb(99, 196, 213));
        actionBarLayout.setBackgroundDrawable(drawable);
        drawable.setAlpha(0);
        scrollView.setOnScrollListener(new HouseInfoScrollListener(this, drawable));
        signLayout.setOnClickListener(new CollectClickListener(this));
        collectButton.setOnClickListener(new CollectToggleListener(this));
        callPhoneLayout.setOnClickListener(new CallPhoneDialogListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        imagePager.setOnPageChangeListener(new PageNumberChangeListener(this));
        locationMap.setOnClickListener(new MapClickListener(this));
        backButton.setOnClickListener(new HouseInfoCloseListener(this));
        // INVISIBLE keeps their space in the layout, and nothing in this class makes them visible
        // again.
        scrollView.setVisibility(View.INVISIBLE);
        footer.setVisibility(View.INVISIBLE);
        //微信分享对象初始化
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The app is registered with the same id used to create the API, before any share request
        // is sent.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID",
                getApplicationContext());
        // Created on every onCreate; both QQ share branches and onActivityResult check it for
        // null.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        //qqShare是用来操作分享内容的类。
        qqShare = new QQShare(this, qqAuth.getQQToken());

        // Image options show a placeholder for empty or failing URIs, cache in memory and on disk,
        // and reduce images by integer subsampling.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon_default)
                .showImageOnFail(R.drawable.icon_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity with the right push transition and consumes the key; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound in onCreate to the views showing the pager's current and total image numbers.
     */
    TextView currentNumberText;
    TextView totalNumberText;
}
