/*
 * Handles a successful quick-login reply for FastLoginSubmitClickListener. It stores the uid,
 * token and avatar on the app object and in prefs, then picks the next screen from the extras of
 * the intent that opened FastLogin. One branch runs when both appiontment and fromLogin are
 * non-empty, another when only fromLogin is. Each branch maps the code extra to a target activity,
 * and code 4 in the first branch posts a bookmark request handled by CollectHouseResponseHandler.
 * Unmatched codes open the main frame, and every path without an early return ends by finishing
 * FastLogin with a left-slide animation.
 */
package com.dordezo.user;

import android.content.Intent;
import android.text.TextUtils;

import com.dordezo.appointment.MyReservationList;
import com.dordezo.appointment.RentReservationList;
import com.dordezo.landlordaction.RentOutHouse;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.ui.rental.house.HousingManage;
import com.dordezo.ui.sign.MyRentHouse;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.JsonCallback;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class FastLoginResponseListener implements JsonCallback {
    final FastLoginSubmitClickListener parent;

    FastLoginResponseListener(FastLoginSubmitClickListener submitClickListener) {
        this.parent = submitClickListener;
    }

    @Override
    public final void handle(JSONObject response) {
        // optString returns an empty string for a missing key, so absent reply fields are stored
        // as "" rather than null.
        this.parent.login.app.setUid(response.optString("uid"));
        this.parent.login.app.setToken(response.optString("token"));
        this.parent.login.app.personPhoto = response.optString("avatar");
        // The user name is the phone number typed on this screen, not a value from the reply.
        this.parent.login.app.userName = this.parent.login.phoneInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("uid", this.parent.login.app.getUid());
        map.put("userName", this.parent.login.phoneInput.getText().toString());
        map.put("token", this.parent.login.app.getToken());
        map.put("gender", response.optString("gender"));
        map.put("personPhoto", this.parent.login.app.personPhoto);
        // The same five keys go to prefs in one saveAll call; gender is written only to prefs, not
        // to the app object.
        this.parent.login.prefs.saveAll(map);
        // The code extra defaults to -1 when absent. That value matches no case and so reaches the
        // main-frame fallback.
        Intent intent = this.parent.login.getIntent();
        // TextUtils.isEmpty treats a missing extra (null) the same as an empty string.
        if (!TextUtils.isEmpty(this.parent.login.getIntent().getStringExtra("appiontment"))
                && !TextUtils.isEmpty(this.parent.login.getIntent().getStringExtra("fromLogin"))) {
            // Each matched code starts its screen and returns at once, which skips the shared
            // finish and animation at the bottom.
            if (intent.getIntExtra("code", -1) == 2) {
                Intent target = new Intent(this.parent.login, HousingManage.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            // Code 4 opens no screen. It posts a bookmark for the sellid extra with the freshly
            // stored uid and token, and leaves closing FastLogin to CollectHouseResponseHandler.
            if (intent.getIntExtra("code", -1) == 4) {
                String sellId = intent.getStringExtra("sellid");
                RequestParams params = new RequestParams();
                params.put("uid", this.parent.login.app.getUid());
                params.put("token", this.parent.login.app.getToken());
                params.put("sellId", sellId);
                HttpHelper.post("https://api.housing.example/find/mark", params, new CollectHouseResponseHandler(this));
                return;
            }
            if (intent.getIntExtra("code", -1) == 3) {
                Intent target = new Intent(this.parent.login, SeekHouseCollect.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 7) {
                Intent target = new Intent(this.parent.login, RentOutHouse.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 8) {
                Intent target = new Intent(this.parent.login, MyRentHouse.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 9) {
                Intent target = new Intent(this.parent.login, RentReservationList.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 10) {
                // Code 10 starts its screen before finishing and uses a different exit animation
                // from the other codes.
                Intent target = new Intent(this.parent.login, MyReservationList.class);
                this.parent.login.startActivity(target);
                this.parent.login.finish();
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
                return;
            }
            // Any other code, including the -1 default, opens the main frame and then falls
            // through to the finish at the bottom.
            Intent target = new Intent(this.parent.login, MainFrameLayout.class);
            this.parent.login.startActivity(target);
        } else if (!TextUtils.isEmpty(this.parent.login.getIntent().getStringExtra("fromLogin"))) {
            if (intent.getIntExtra("code", -1) == 2) {
                Intent target = new Intent(this.parent.login, HousingManage.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 3) {
                Intent target = new Intent(this.parent.login, SeekHouseCollect.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 7) {
                Intent target = new Intent(this.parent.login, RentOutHouse.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 8) {
                Intent target = new Intent(this.parent.login, MyRentHouse.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 9) {
                Intent target = new Intent(this.parent.login, RentReservationList.class);
                this.parent.login.finish();
                this.parent.login.startActivity(target);
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                return;
            }
            if (intent.getIntExtra("code", -1) == 10) {
                Intent target = new Intent(this.parent.login, MyReservationList.class);
                this.parent.login.startActivity(target);
                this.parent.login.finish();
                this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out_not_anim);
                return;
            }
            Intent target = new Intent(this.parent.login, MainFrameLayout.class);
            this.parent.login.startActivity(target);
        } else {
            // When fromLogin is empty no screen is started, and FastLogin is only finished below.
            TextUtils.isEmpty(this.parent.login.getIntent().getStringExtra("appiontment"));
        }
        // Reached by both main-frame fallbacks and by the branch with no fromLogin.
        this.parent.login.finish();
        this.parent.login.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
