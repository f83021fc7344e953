/*
 * Activity that shows a zoomable image and, depending on intent extras, fetches contract or
 * profile data. onCreate loads the showimage layout, builds display options that cache in memory
 * and on disk, and gives the ZoomImageView a reference back to this activity. When the
 * owner_rental extra equals "owner_rental", type_1 picks the handler for a GET of contract
 * customer info, keyed by the URL-encoded payNum extra. A userData extra equal to "userData" posts
 * for the profile. The two checks are independent, so one launch can send both requests, each
 * carrying uid and token from the application.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.widgets.MAlertDialog;
import com.dordezo.widgets.ZoomImageView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShowPaperImg extends Activity {

    private GlobalApplication app;

    ZoomImageView imageView;
    com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    DisplayImageOptions displayOptions;
    MAlertDialog loadingDialog;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showimage);
        app = (GlobalApplication)getApplication();
        loadingDialog = new MAlertDialog(ShowPaperImg.this);
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.loading)
                .showImageForEmptyUri(R.drawable.im_nocontent)
                .showImageOnFail(R.drawable.im_nocontent)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
                .build();
        
        imageView = (ZoomImageView)findViewById(R.id.iv_showimg);
        imageView.activity = this;

        intent = getIntent();
        
        // The isEmpty checks run first, so the equals calls below never see a null extra; a type_1
        // other than rent or owner sends nothing.
        if(!TextUtils.isEmpty(intent.getStringExtra("owner_rental")) && !TextUtils.isEmpty(intent.getStringExtra("type_1"))){
        	if(intent.getStringExtra("owner_rental").equals("owner_rental")){
        		if(intent.getStringExtra("type_1").equals("rent")){
                    RequestParams params = new RequestParams();
                    params.put("uid", app.getUid());
                    params.put("token", app.getToken());

                    String url = "https://api.rental.example/contract/GetContractCustomerInfo?contract_code=" +encodeQueryValue(intent.getStringExtra("payNum"));
                    HttpHelper.get(url, params, new RenterInfoHandler(this));
                }else if(intent.getStringExtra("type_1").equals("owner")){
                    RequestParams params = new RequestParams();
                    params.put("uid", app.getUid());
                    params.put("token", app.getToken());

                    String url = "https://api.rental.example/contract/GetContractCustomerInfo?contract_code=" +encodeQueryValue(intent.getStringExtra("payNum"));
                    HttpHelper.get(url, params, new OwnerInfoHandler(this));
                }
        	}
        }
        
        if(!TextUtils.isEmpty(intent.getStringExtra("userData")) && intent.getStringExtra("userData").equals("userData")){
            RequestParams params = new RequestParams();
            params.put("uid", app.getUid());
            params.put("token", app.getToken());
            
            String url = "https://api.rental.example/user/profile";
            HttpHelper.post(url, params, new ProfileInfoHandler(this));
        }
      
    }

    /**
     * Encodes a query value as UTF-8, e.g. "AB 12" becomes "AB+12"; null returns null, which the
     * concatenation in onCreate turns into the text "null".
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

}
