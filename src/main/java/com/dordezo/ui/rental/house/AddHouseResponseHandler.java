/*
 * Handles the server reply after a house listing is submitted from MainRentalHouse. The progress
 * dialog is shown when the request starts and dismissed on each outcome. When
 * ResponseChecker.isResponseError returns true, the code takes the completion path: it shows a
 * toast, clears the shared picture list and cache model, deletes the local database record and
 * finishes the activity with RESULT_OK. Any other reply shows the server's emsg field, and
 * transport failures show a fixed toast.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class AddHouseResponseHandler extends JsonHttpResponseHandler {
	private final Dialog progressDialog;
	final MainRentalHouse house;
	AddHouseResponseHandler(MainRentalHouse release,Dialog progressDialog) {
		this.house = release;
		this.progressDialog = progressDialog;
	}
	@Override
	public final void onStart(){
		super.onStart();
		progressDialog.show();
	}
	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (ResponseChecker.isResponseError(response)) {
			progressDialog.dismiss();
            // A non-empty sellId selects the edit message; an empty one selects the add message.
            String text = !TextUtils.isEmpty(house.sellId) ? "修改成功，请等待示例平台审核" : "添加成功，请等待示例平台审核";
			Toast.makeText(house, text, Toast.LENGTH_LONG).show();
			// houseList and cacheModel live on the application object, so they are emptied before
			// finish() and later screens start without this listing's pictures or field values.
			house.app.houseList.clear();
            house.app.cacheModel.reset();
			//清除缓存
			house.dbHelper.deleteHouse(house.houseId + "");
			house.setResult(Activity.RESULT_OK);
			house.finish();
        } else {
			progressDialog.dismiss();
			Toast.makeText(house, response.optString("emsg"),
					Toast.LENGTH_LONG).show();
        }
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		progressDialog.dismiss();
        Toast.makeText(house, "服务器未知错误", Toast.LENGTH_LONG).show();
	}
	@Override
	public final void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		progressDialog.dismiss();
		Toast.makeText(house, "网络不给力啊", Toast.LENGTH_LONG)
                .show();
	}
}
