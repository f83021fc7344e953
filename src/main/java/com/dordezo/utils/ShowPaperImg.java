package com.dordezo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.widgets.MAlertDialog;
import com.dordezo.widgets.ZoomImageView;
import com.loopj.android.http.ab;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows a zoomable image and, depending on intent extras, may request contract customer info, the
 * user profile, or both.
 */
public class ShowPaperImg extends Activity {

    private GlobalApplication app;

    ZoomImageView imageView;
    com.nostra13.universalimageloader.core.f imageLoader = com.nostra13.universalimageloader.core.f.a();
    d_2 displayOptions;
    MAlertDialog loadingDialog;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showimage);
        app = (GlobalApplication)getApplication();
        loadingDialog = new MAlertDialog(ShowPaperImg.this);
        displayOptions = new e_2()
                .a(R.drawable.loading)
                .b(R.drawable.im_nocontent)
                .c(R.drawable.im_nocontent)
                .a(true)
                .b(true)
                .d(com.nostra13.universalimageloader.core.a.g.d)
                .a();
        
        imageView = (ZoomImageView)findViewById(R.id.iv_showimg);
        // The zoom view is given a reference back to this activity.
        imageView.activity = this;

        intent = getIntent();
        
        // Both extras must be non-empty. "owner_rental" must equal its own name, and "type_1" must
        // be "rent" or "owner"; any other value sends no request.
        if(!TextUtils.isEmpty(intent.getStringExtra("owner_rental")) && !TextUtils.isEmpty(intent.getStringExtra("type_1"))){
        	if(intent.getStringExtra("owner_rental").equals("owner_rental")){
        		if(intent.getStringExtra("type_1").equals("rent")){
                    ab params = new ab();
                    params.b("uid", app.getUid());
                    params.b("token", app.getToken());

                    // payNum is URL-encoded so characters such as & or = cannot split the query. A
                    // missing payNum becomes the text "null" in the URL.
                    String url = "https://api.rental.example/contract/GetContractCustomerInfo?contract_code=" +encodeQueryValue(intent.getStringExtra("payNum"));
                    HttpUtil.get(url, params, new RenterInfoHandler(this));
                }else if(intent.getStringExtra("type_1").equals("owner")){
                    ab params = new ab();
                    params.b("uid", app.getUid());
                    params.b("token", app.getToken());

                    // Same request as the rent branch; only the response handler differs.
                    String url = "https://api.rental.example/contract/GetContractCustomerInfo?contract_code=" +encodeQueryValue(intent.getStringExtra("payNum"));
                    HttpUtil.get(url, params, new OwnerInfoHandler(this));
                }
        	}
        }
        
        // This check is independent of the contract branch, so one intent can start both requests.
        if(!TextUtils.isEmpty(intent.getStringExtra("userData")) && intent.getStringExtra("userData").equals("userData")){
            ab params = new ab();
            params.b("uid", app.getUid());
            params.b("token", app.getToken());
            
            String url = "https://api.rental.example/user/profile";
            HttpUtil.post(url, params, new ProfileInfoHandler(this));
        }
      
    }

    /**
     * Null in gives null out. UTF-8 is a charset every Java platform must support, so the fallback
     * that returns the raw value is not expected to run.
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
