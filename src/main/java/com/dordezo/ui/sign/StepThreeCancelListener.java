/*
 * Asks whether to cancel the lease application. The confirm button goes to
 * CancelContractConfirmListener, which posts the cancellation, and the cancel button goes to
 * ContractPageNoopClickListener.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.widgets.MAlertDialog;

/**
 * Canceling the signing.
 */
final class StepThreeCancelListener implements View.OnClickListener {
    /**
     * CancelContractConfirmListener and CancelContractHandler read this field to reach the page.
     */
    final StepThreePaymentPreview preview;

    StepThreeCancelListener(final StepThreePaymentPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onClick(final View view) {
        new MAlertDialog(preview).builder()
                .setPositiveButton("确定", new CancelContractConfirmListener(this))
                .setNegativeButton("取消", new ContractPageNoopClickListener(this))
                .setMessage("是否取消该租约申请？").show();
    }
}
