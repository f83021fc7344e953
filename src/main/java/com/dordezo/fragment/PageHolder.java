/*
 * Handles the reply to the password-reset SMS request posted by Step1NextListener, reaching
 * UserForgetStep1 through owner.owner. onStart shows a loading dialog stored on the activity, and
 * each result callback dismisses it before acting. A body with code 0 moves on to UserForgetStep2
 * with the phone and selected extras. Code 1 shows a dialog or toast chosen by ecode, and failures
 * show a toast only for status 0.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class PageHolder extends JsonHttpResponseHandler {
    final Step1NextListener owner;

    PageHolder(Step1NextListener owner) {
        this.owner = owner;
    }

    /**
     * Creates and shows the loading dialog; the result callbacks below dismiss it.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.owner.owner.loadingDialog = LoadingDialogFactory
                .showLoadingDialog(this.owner.owner,
                        "处理中...");
        this.owner.owner.loadingDialog.show();
        // Cancelable is turned off, so the back key cannot close the dialog and the screen stays
        // blocked until a callback dismisses it.
        this.owner.owner.loadingDialog.setCancelable(false);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
        this.owner.owner.loadingDialog.dismiss();
        // Status 0 means no HTTP response arrived. An error status from the server closes the
        // dialog without any message.
        if (statusCode == 0) {
            Toast.makeText(this.owner.owner, "网络不给力啊",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same handling for a failure whose body could not be read as JSON.
     */
    @Override
    public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
        this.owner.owner.loadingDialog.dismiss();
        if (statusCode == 0) {
            Toast.makeText(this.owner.owner, "网络不给力啊",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(int statusCode,
                                  Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        this.owner.owner.loadingDialog.dismiss();
        // optInt yields 0 when code is missing or not a number, so such a body is treated as
        // success. Codes other than 0 and 1 do nothing beyond closing the dialog.
        if (response.optInt("code") == 0) {

            final Intent intent = new Intent();
            // Step 2 receives the number under "phone", while the paths to Login use "user_name".
            intent.putExtra("phone",
                    this.owner.owner.telInput.getText().toString());
            intent.putExtra("appiontment", this.owner.owner
                    .getIntent().getStringExtra("appiontment"));
            // Example: code 7 with sellid "S1" forwards both values, code 7 without sellid
            // forwards only code, and code 5 forwards neither.
            if (this.owner.owner.getIntent()
                    .getIntExtra("code", -1) == 10
                    || this.owner.owner.getIntent()
                    .getIntExtra("code", -1) == 8
                    || this.owner.owner.getIntent()
                    .getIntExtra("code", -1) == 2
                    || this.owner.owner.getIntent()
                    .getIntExtra("code", -1) == 9
                    || this.owner.owner.getIntent()
                    .getIntExtra("code", -1) == 7
                    || this.owner.owner.getIntent()
                    .getIntExtra("code", -1) == 3
                    || this.owner.owner.getIntent()
                    .getIntExtra("code", -1) == 4) {
                if (!TextUtils.isEmpty(this.owner.owner
                        .getIntent().getStringExtra("sellid"))) {
                    intent.putExtra(
                            "sellid",
                            this.owner.owner
                                    .getIntent()
                                    .getStringExtra("sellid"));
                }
                intent.putExtra("code", this.owner.owner
                        .getIntent().getIntExtra("code", -1));
            }
            intent.setClass(this.owner.owner,
                    UserForgetStep2.class);
            this.owner.owner.startActivity(intent);
            // Finishing here means back from step 2 does not return to step 1.
            this.owner.owner.finish();
            this.owner.owner.overridePendingTransition(
                    R.anim.push_left_in,
                    R.anim.push_left_out);
        } else if (response.optInt("code") == 1) {
            if (response.optString("ecode").equals(
                    "user.exist")) {
                // Both dialogs receive this handler as owner so their buttons can reach the
                // activity and its phone field.
                this.owner.owner.dialog
                        .builder()
                        .setFirstButton("登录",
                                new ExistLoginClickListener(this))
                        .setSecondButton("取消",
                                new ExistCancelClickListener(this))
                        .setMessage("该手机号已经注册，请直接登录。").show();
            } else if (response.optString("ecode").equals(
                    "user.notExist")) {
                this.owner.owner.dialog
                        .builder()
                        .setFirstButton("注册",
                                new ToRegisterClickListener(this))
                        .setSecondButton("取消",
                                new ToLoginClickListener(this))
                        .setMessage("该手机号不存在，请先注册").show();
            } else {
                // Any other ecode shows the server's emsg text as a long toast.
                Toast.makeText(this.owner.owner,
                        response.optString("emsg"),
                        Toast.LENGTH_LONG).show();
            }

        }
    }
}
