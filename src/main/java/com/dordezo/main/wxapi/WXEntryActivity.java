/*
 * Receives results from the WeChat SDK. onCreate builds and registers the API client, then hands
 * the launching intent to it, and the SDK calls back into onReq or onResp on this activity. onResp
 * turns the response code into a toast message and closes the activity with its own exit
 * animation.
 */
package com.dordezo.main.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.dordezo.main.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");  
        
    	// finish is only reached from onResp, so if the intent carries no response this activity
    	// stays open.
    	api.handleIntent(getIntent(), this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        int result = 0;
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            result = R.string.errcode_success;
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            result = R.string.errcode_cancel;
            break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
            result = R.string.errcode_deny;
            break;
        // Any other code, including other error codes, falls back to the unknown message.
        default:
            result = R.string.errcode_unknown;
            break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        
        finish();
        // Called after finish so that these animations replace the default exit transition.
        overridePendingTransition(R.anim.change_in, R.anim.change_out);
	}	
}
