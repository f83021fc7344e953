/*
 * Handles the server reply to a contract-cancel request started from OfflinePaymentDetail. The
 * shared loading dialog is shown when the request starts and dismissed on every outcome. Either
 * failure callback shows the same network toast. On a reply that ResponseChecker accepts, it
 * confirms the cancel and closes the host screen; otherwise it shows the server's "emsg" text.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class CancelContractResponseHandler extends JsonHttpResponseHandler {

	private final Dialog loadingDialog;

	final OfflinePaymentDetail offlineDetail;

	CancelContractResponseHandler(OfflinePaymentDetail host, Dialog dialog) {
		this.offlineDetail = host;
		this.loadingDialog = dialog;
	}

	@Override
	public final void onStart() {
		super.onStart();
		loadingDialog.show();
	}

	@Override
	public final void onFailure(int arg0, Header[] arg1, Throwable arg2,
			JSONObject arg3) {
		loadingDialog.dismiss();
		Toast.makeText(offlineDetail, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		loadingDialog.dismiss();
		Toast.makeText(offlineDetail, "网络不太给力！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		loadingDialog.dismiss();
		// A true result from isResponseError is the branch treated as a successful cancel, ending
		// the host screen with a right-slide animation.
		if (ResponseChecker.isResponseError(response)) {
			Toast.makeText(offlineDetail, "取消成功！", Toast.LENGTH_LONG).show();
			offlineDetail.finish();
			offlineDetail.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		} else {
			try {
				Toast.makeText(offlineDetail,
						response.getString("emsg"), Toast.LENGTH_LONG).show();
			} catch (JSONException e) {
				// A reply without "emsg" makes getString throw, so no toast appears and only the
				// stack trace is printed.
				e.printStackTrace();
			}
		}
	}

}
