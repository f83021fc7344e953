/*
 * Fills StepThreePaymentPreview from a contract-detail response. It parses ContractDetail, shows
 * the owner's mobile when non-empty, refreshes the contract view and loads the first record. It
 * then rebuilds the list adapter and resizes the list to its rows.
 */
package com.dordezo.ui.sign;

import android.text.TextUtils;

import com.dordezo.adapter.ContractAdapter;
import com.dordezo.model.ContractDetail;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class PaymentPreviewLoadCallback implements JsonCallback
{
  final StepThreePaymentPreview preview;

  PaymentPreviewLoadCallback(StepThreePaymentPreview preview)
  {
    this.preview = preview;
  }

  @Override
  public final void handle(JSONObject response)
  {
    preview.contractDetail = ContractDetail.parse(response);
    if (!TextUtils.isEmpty(preview.contractDetail.ownerMobile))
      preview.ownerPhone.setText(preview.contractDetail.ownerMobile);
    StepThreePaymentPreview.refreshContractView(preview);
    preview.getFirstRecord();
    // Both branches build a fresh ContractAdapter, but only the first load, when no adapter exists
    // yet, scrolls to the top; later reloads keep the scroll position.
    if (preview.rentDetailAdapter == null)
    {
      preview.rentDetailAdapter = new ContractAdapter(preview, preview.contractDetail);
      preview.rentDetailsList.setAdapter(preview.rentDetailAdapter);
      preview.scrollView.smoothScrollTo(0, 0);
    }
    else
    {
      preview.rentDetailAdapter = new ContractAdapter(preview, preview.contractDetail);
      preview.rentDetailsList.setAdapter(preview.rentDetailAdapter);
    }
    // Runs after setAdapter so the height is computed from the new adapter's rows.
    StepThreePaymentPreview.setListViewHeightBasedOnChildren(preview.rentDetailsList);
  }
}
