/*
 * Handles the contract-detail load for StepTwoLandlordAffirm, showing the loading dialog on start
 * and dismissing it in every callback. On success the JSON is parsed into ContractDetail and
 * wrapped in a read-only adapter bound to rentDetailsList. The list is then resized and the scroll
 * view returned to the top. When affirm.show is set, a notice dialog follows.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.adapter.ContractDetailReadOnlyAdapter;
import com.dordezo.model.ContractDetail;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

final class ContractLoadResponseHandler extends JsonHttpResponseHandler
{
  final StepTwoLandlordAffirm affirm;
  private final Dialog loadingDialog;

  ContractLoadResponseHandler(StepTwoLandlordAffirm affirm, Dialog loadingDialog)
  {
    this.affirm = affirm;
    this.loadingDialog = loadingDialog;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    loadingDialog.show();
  }

  /**
   * Both failure variants behave the same: dismiss the dialog and show the same network toast.
   */
  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response)
  {
    loadingDialog.dismiss();
    Toast.makeText(affirm, "网络不太给力！", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
  {
    loadingDialog.dismiss();
    Toast.makeText(affirm, "网络不太给力！", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    loadingDialog.dismiss();
    affirm.contractDetail = ContractDetail.parse(response);
    affirm.rentDetailAdapter = new ContractDetailReadOnlyAdapter(affirm, affirm.contractDetail, 1);
    affirm.rentDetailsList.setAdapter(affirm.rentDetailAdapter);
    // Runs after setAdapter so the height is measured from the new adapter's rows, not the
    // previous ones.
    StepTwoLandlordAffirm.setListViewHeightBasedOnChildren(affirm.rentDetailsList);
    // Scrolling to 0,0 after the list height changes brings the screen back to its top.
    affirm.scrollView.smoothScrollTo(0, 0);
    if (affirm.show)
    {
      new MAlertDialog(affirm).builder().setMessage("租约申请已提交成功，请等待房东的确认！你可以在【我租的房子】里查看详情").show();
    }
  }
}
