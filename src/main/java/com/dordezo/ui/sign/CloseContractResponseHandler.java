/*
 * Receives the reply to the close-contract request started by ConfirmCancelClickListener and
 * controls that request's loading dialog. The dialog is shown when the request starts and
 * dismissed in every failure and success callback here. Failures show a fixed toast on the
 * StepTwoLandlordAffirm reached through parent.parent.affirm. Success either closes the screen or
 * shows the server's message.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.utils.ResponseChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class CloseContractResponseHandler extends JsonHttpResponseHandler
{
  final ConfirmCancelClickListener parent;
  private final Dialog loadingDialog;

  CloseContractResponseHandler(ConfirmCancelClickListener parent, Dialog loadingDialog)
  {
    this.parent = parent;
    this.loadingDialog = loadingDialog;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    loadingDialog.show();
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable error)
  {
    super.onFailure(statusCode, headers, responseString, error);
    loadingDialog.dismiss();
    Toast.makeText(parent.parent.affirm, "服务器未知错误！", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response)
  {
    loadingDialog.dismiss();
    Toast.makeText(parent.parent.affirm, "网络不太给力！", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    loadingDialog.dismiss();
    // The true branch of ResponseChecker.isResponseError is the path that toasts success and
    // finishes the activity with a right-slide transition. Otherwise emsg is shown, and optString
    // yields an empty string when that key is missing.
    if (ResponseChecker.isResponseError(response))
    {
      Toast.makeText(parent.parent.affirm, "取消合同成功!", Toast.LENGTH_LONG).show();
      parent.parent.affirm.finish();
      parent.parent.affirm.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
    else
    {
      Toast.makeText(parent.parent.affirm, response.optString("emsg"), Toast.LENGTH_LONG).show();
    }
  }
}
