/*
 * Shows the other party's details for a contract. The launching intent supplies contract_code and
 * type. Type rent sets the title and hands the reply to RenterInfoHandler, while type owner hands
 * it to OwnerInfoHandler. Both requests hit the same customer-info endpoint with the user's uid
 * and token. The handlers get this activity, and the text views, photo view, image options and
 * label arrays are package-visible where they can reach them.
 */
package com.dordezo.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class OwnerRentalInfo extends Activity {
    private ImageView backButton;
    TextView titleText;
    TextView numText;
    TextView nameText;
    TextView sexText;
    TextView typeText;
    TextView numberText;
    TextView prefText;
    TextView educationText;
    TextView workText;
    ImageView photoView;
    private MAlertDialog alertDialog;
    private GlobalApplication app;
    String contractType;

    String contractCode;

    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;

    /**
     * Label tables; in each, entry 0 is the not-set label. idTypes has 5 entries, indexes 0 to 4.
     */
    String[] idTypes=new String[]{"未设置", "身份证", "护照", "港澳通行证", "驾驶证"};

    /**
     * Three entries, indexes 0 to 2.
     */
    String[] sexOptions=new String[]{"未设置", "男", "女"};

    /**
     * Twelve entries, indexes 0 to 11.
     */
    String[] industryOptions=new String[]{"未设置", "计算机/互联网/通信/电子","销售/客服/技术支持",
            "会计/金融/银行/保险", "生产/营运/采购/物流", "生物/制药/医疗/护理",
            "广告/市场/媒体/艺术", "建筑/房地产","人事/行政/高级管理",
            "咨询/法律/教育/科研","服务业","公务员/翻译/其他"};

    /**
     * Eight entries, indexes 0 to 7.
     */
    String[] educationOptions=new String[]{"未设置", "高中及高中以下", "中专", "大专", "本科", "硕士",  "博士",  "其他"};

    Dialog dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_rent);
        app = (GlobalApplication) getApplication();
        alertDialog = new MAlertDialog(this);
        backButton = (ImageView) findViewById(R.id.iv_owner_back_btn);
        titleText = (TextView) findViewById(R.id.tv_owner_title);
        numText = (TextView) findViewById(R.id.tv_owner_num);
        nameText = (TextView) findViewById(R.id.tv_owner_name);
        sexText = (TextView) findViewById(R.id.tv_owner_sex);
        typeText = (TextView) findViewById(R.id.tv_owner_type);
        numberText = (TextView) findViewById(R.id.tv_owner_number);
        prefText = (TextView) findViewById(R.id.tv_owner_pre);
        educationText = (TextView) findViewById(R.id.tv_owner_edu);
        workText = (TextView) findViewById(R.id.tv_owner_work);
        photoView = (ImageView) findViewById(R.id.iv_owner_photo);
        photoView.setOnClickListener(new ShowRentalPaperClick(this));

        backButton.setOnClickListener(new CloseRentalInfoClick(this));
        // Loading shows a placeholder, and an empty URI or a failed load shows im_nocontent.
        // Images are cached in memory and on disk and decoded at a whole-number reduction factor.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.im_nocontent)
                .showImageOnFail(R.drawable.im_nocontent)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
                .build();
        Intent intent = getIntent();
        contractCode = intent.getStringExtra("contract_code");
        contractType = intent.getStringExtra("type");
        // The intent must carry a type extra, or this equals call throws NullPointerException; any
        // value other than rent or owner sends no request.
        if (contractType.equals("rent")) {
            titleText.setText("租客信息");
            RequestParams params = new RequestParams();
            params.put("uid", app.getUid());
            params.put("token", app.getToken());
            // contract_code is concatenated into the query string as given, while uid and token
            // travel in RequestParams.
            HttpHelper.get("http://api.rentapp" +
                    ".example/contract/GetContractCustomerInfo?contract_code=" + contractCode, params, new RenterInfoHandler
            (this));
        }
        // The owner branch keeps the title the layout defines and differs from the rent branch
        // only in its handler.
        if (contractType.equals("owner")) {
            RequestParams params = new RequestParams();
            params.put("uid", app.getUid());
            params.put("token", app.getToken());
            HttpHelper.get("http://api.rentapp" +
                    ".example/contract/GetContractCustomerInfo?contract_code=" + contractCode, params, new OwnerInfoHandler
            (this));
        }
        WindowUtils.setup(true, OwnerRentalInfo.this);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);


    }

}
