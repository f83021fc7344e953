/*
 * Handles the JSON reply to the bookmark request that FastLoginResponseListener sends for code 4.
 * When ResponseChecker.isResponseError returns true, it shows a toast, sets RESULT_OK and closes
 * the FastLogin screen.
 */
package com.dordezo.user;

import android.app.Activity;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class CollectHouseResponseHandler extends JsonHttpResponseHandler {
    final FastLoginResponseListener parent;

    CollectHouseResponseHandler(FastLoginResponseListener fastLoginResponseListener) {
        super();
        this.parent = fastLoginResponseListener;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Any other reply does nothing, so the login screen stays open.
        if (ResponseChecker.isResponseError(response)) {
            Toast.makeText(this.parent.parent.login, "恭喜，收藏房源成功!", Toast.LENGTH_SHORT).show();
            // RESULT_OK tells the caller the bookmark was made.
            this.parent.parent.login.setResult(Activity.RESULT_OK);
            this.parent.parent.login.finish();
            // Called after finish so the closing screen uses the push-right pair of animations.
            this.parent.parent.login.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
