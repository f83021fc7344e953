/*
 * Handles the server's reply to a signing request made from SeekHouseInformation. A loading dialog
 * is created in the constructor, shown in onStart and dismissed on every outcome. A reply whose
 * "code" is 0 opens StepOneApplySigning with the activity's sellDetail, slid in from the right. A
 * reply with any other code shows its "emsg" text in the activity's own loadingDialog. Either
 * failure callback shows a short toast, and the two toasts have different text.
 */
package com.dordezo.ui.search.house;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.ui.sign.StepOneApplySigning;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class ApplySigningResponseHandler extends JsonHttpResponseHandler {

    final SeekHouseInformation activity;
    final Dialog progressDialog;

    ApplySigningResponseHandler(SeekHouseInformation activity) {
        super();
        this.activity = activity;
        // The dialog is kept in this handler so onStart can show it and each outcome can dismiss
        // it.
        this.progressDialog = LoadingDialogFactory.showLoadingDialog(activity, "处理中...");
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.progressDialog.show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
        super.onFailure(statusCode, headers, responseString, error);
        this.progressDialog.dismiss();
        Toast.makeText(this.activity, "服务器出差了...", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        this.progressDialog.dismiss();
        Toast.makeText(this.activity, "网络不给力啊", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        this.progressDialog.dismiss();
        // optInt returns 0 when "code" is missing or is not a number, so a reply with no code also
        // opens the signing step.
        if (response.optInt("code") == 0) {
            Intent intent = new Intent(this.activity, StepOneApplySigning.class);
            Bundle arguments = new Bundle();
            // sellDetail holds the summary that HouseInfoResponseHandler copied from the loaded
            // house, so the signing step gets that address, price, rent type and contact.
            arguments.putSerializable("houseInfo", this.activity.sellDetail);
            intent.putExtras(arguments);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            return;
        }
        // optString returns an empty string when "emsg" is missing, so the dialog can open with no
        // text.
        this.activity.loadingDialog.setMessageText(response.optString("emsg")).showDialog();
    }
}
