/*
 * Sends the contract cancellation request once the user confirms it in the dialog from
 * StepThreeCancelListener. The uid and token come from the application object and the contract
 * code from the preview page. They go into a POST whose response CancelContractHandler handles,
 * together with the loading dialog built here.
 */
package com.dordezo.ui.sign;

import android.app.Dialog;
import android.view.View;

import com.dordezo.main.GlobalApplication;
import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

/**
 * The listener for confirming the cancellation.
 */
final class CancelContractConfirmListener implements View.OnClickListener {
    final StepThreeCancelListener owner;

    CancelContractConfirmListener(final StepThreeCancelListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final GlobalApplication application = (GlobalApplication) owner.preview
                .getApplication();
        final Dialog loadingDialog = LoadingDialogFactory.showLoadingDialog(owner.preview, "处理中...");
        // The user cannot dismiss the loading dialog. CancelContractHandler dismisses it when the
        // request fails or gets an answer.
        loadingDialog.setCancelable(false);
        final RequestParams params = new RequestParams();
        params.put("uid", application.getUid());
        params.put("token", application.getToken());
        params.put("contract_code", owner.preview.contractCode);
        HttpHelper.post(
                "https://api.rentals.example/contract/CloseContract", params,
                new CancelContractHandler(this, loadingDialog));
    }
}
