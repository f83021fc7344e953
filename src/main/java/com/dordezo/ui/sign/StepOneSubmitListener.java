/*
 * Validates the signing page before submitting the contract. With a lease term and completed
 * personal info, a user who has not yet agreed sees a non-cancelable declaration dialog whose
 * agree button submits. A user who has agreed submits at once. Otherwise the missing field shakes
 * and a toast names it.
 */
package com.dordezo.ui.sign;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dordezo.main.R;

/**
 * The listener for submitting the page.
 */
final class StepOneSubmitListener implements View.OnClickListener {
    final StepOneApplySigning signing;

    StepOneSubmitListener(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void onClick(final View v) {

        // disclaimer holds 1 once StepOneAgreeDialogListener has saved the agreement.
        String isFirst = signing.prefs.getString("disclaimer");
        if (!TextUtils.isEmpty(signing.tenancyInfo.leaseTerm)
                && signing.isFirstLoad) {

            if (!isFirst.equals("1")) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        signing);
                builder.setMessage(
                        signing.getResources().getString(
                                R.string.SignedDeclaration))
                        .setCancelable(false)
                        .setPositiveButton(
                                "同意",
                                new StepOneAgreeDialogListener(this))
                        .setNegativeButton("不同意",
                                new StepOneDisagreeDialogListener(this));

                // Stored in signing.dialog so that StepOneAgreeDialogListener can dismiss it.
                signing.dialog = builder.create();
                signing.dialog.setTitle("签约声明");
                signing.dialog.show();

            } else {
                signing.submitContract();
            }

        } else if (!signing.isFirstLoad) {
            signing.personalInfo.startAnimation(StepOneApplySigning.createShakeAnimation(5));
            Toast.makeText(signing, "请填写个人资料 ！", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(signing.tenancyInfo.leaseTerm)) {
            signing.leaseTime.startAnimation(StepOneApplySigning.createShakeAnimation(5));
            Toast.makeText(signing, "请设置租期！", Toast.LENGTH_LONG)
                    .show();
        }
    }
}
