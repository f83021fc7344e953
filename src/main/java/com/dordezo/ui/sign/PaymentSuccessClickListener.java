/*
 * Acknowledges a fully paid period. With houseInfo present it finishes any open
 * StepThreePaymentPreview, saves paymentTx and closes the payment details screen. It then replaces
 * UserOnlinePayment with LeaseDetail for the same contract, passing houseInfo as a serializable
 * extra. Without houseInfo it saves and simply finishes with a right slide.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;

final class PaymentSuccessClickListener implements View.OnClickListener
{
  final PaymentDetailsResponseHandler parent;

  PaymentSuccessClickListener(PaymentDetailsResponseHandler parent)
  {
    this.parent = parent;
  }

  @Override
  public final void onClick(View view)
  {
    if (parent.payment.houseInfo != null)
    {
      if (StepThreePaymentPreview.currentInstance != null)
      {
        StepThreePaymentPreview.currentInstance.finish();
        // Cleared after finishing so the static reference no longer points at a closed activity.
        StepThreePaymentPreview.currentInstance = null;
      }
      parent.payment.savePaymentTx();
      UserOnlinePayment.closePaymentDetails(parent.payment);
      Intent intent = new Intent(parent.payment, LeaseDetail.class);
      intent.putExtra("contract_code", parent.payment.payPlanItem.contractCode);
      intent.putExtra("isShow", false);
      Bundle bundle = new Bundle();
      bundle.putSerializable("houseInfo", parent.payment.houseInfo);
      intent.putExtras(bundle);
      // finish comes before startActivity; both still take effect, and the left-slide animation
      // applies to the launch.
      parent.payment.finish();
      parent.payment.startActivity(intent);
      parent.payment.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    else
    {
      parent.payment.savePaymentTx();
      parent.payment.finish();
      parent.payment.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
  }
}
