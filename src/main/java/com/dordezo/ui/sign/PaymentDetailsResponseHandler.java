/*
 * Processes the payment-summary reply for UserOnlinePayment and sets up the payable amount.
 * processingDialog is dismissed in each callback, and failures show a fixed toast. On the
 * isResponseError-true path the JSON becomes paymentTx and a deducted amount is derived. The
 * amount, checkbox and 500-step buttons are then initialised, and the summary is shared with the
 * details screen that opened the payment. A dialog finally reports the period as settled or shows
 * paid and remaining sums. Otherwise the server's emsg is shown with an exit button.
 */
package com.dordezo.ui.sign;

import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.ResponseChecker;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class PaymentDetailsResponseHandler extends JsonHttpResponseHandler
{
  final UserOnlinePayment payment;

  PaymentDetailsResponseHandler(UserOnlinePayment payment)
  {
    this.payment = payment;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable error)
  {
    super.onFailure(statusCode, headers, responseString, error);
    payment.processingDialog.dismiss();
    Toast.makeText(payment, "服务器未知错误！", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response)
  {
    payment.processingDialog.dismiss();
    Toast.makeText(payment, "网络不太给力！", Toast.LENGTH_SHORT).show();
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, JSONObject response)
  {
    payment.processingDialog.dismiss();
    if (ResponseChecker.isResponseError(response))
    {
      payment.paymentTx = PaymentSummary.parse(response);
      // By default the whole remaining amount is payable.
      payment.deductedAmount = payment.paymentTx.remainAmount;
      // Credit is subtracted only when the online part (total minus offline) reaches
      // minPaidAmount, the minimum is nonzero, and nothing has been paid this period. Example:
      // total 3000, offline 0, min 1000, paidCount 0, remain 3000 and credit 800 give
      // deductedAmount 2200.
      if ((payment.paymentTx.totalAmount - payment.paymentTx.offlineAmount >= payment.minPaidAmount) && (payment.minPaidAmount != 0) && (payment.paymentTx.paidCount == 0))
      {
        if (payment.paymentTx.remainAmount - payment.creditAmount > 0)
          payment.deductedAmount = (payment.paymentTx.remainAmount - payment.creditAmount);
        // If the credit covers everything, deductedAmount stays at remainAmount, so this clamp
        // only catches a non-positive remainAmount.
        if (payment.deductedAmount <= 0)
          payment.deductedAmount = 0;
      }
      if (payment.paymentTx != null)
      {
        // Hands the parsed summary to the screen named by enterType through its static instance,
        // only when that instance is non-null.
        if (payment.enterType.equals("PaymentDetails") && PaymentDetails.instance != null)
          PaymentDetails.instance.paymentTxInfo = payment.paymentTx;
        else if (payment.enterType.equals("SecondPaymentDetails") && SecondPaymentDetails.instance != null)
          SecondPaymentDetails.instance.paymentTxInfo = payment.paymentTx;
      }
      if (payment.paymentTx.creditList.size() != 0)
      {
        for (int currentIndex = 0; currentIndex < payment.paymentTx.creditList.size(); currentIndex++)
        {
          if (!payment.paymentTx.creditList.get(currentIndex).type.equals("PROM"))
            payment.paymentTx.creditList.get(currentIndex).type.equals("PREPAID");
        }
      }
      // The whole-amount checkbox is driven by remainAmount, while the buttons below use
      // deductedAmount. At 500 or less the checkbox is forced unchecked and locked.
      if (payment.paymentTx.remainAmount <= 500)
      {
        payment.sumCheckBox.setChecked(false);
        payment.sumCheckBox.setEnabled(false);
      }
      else
      {
        payment.sumCheckBox.setEnabled(true);
      }
      payment.remainAmountView.setText(new StringBuilder(String.valueOf(payment.deductedAmount)).append("元").toString());
      // originalPrice becomes the cap for PriceIncreaseClickListener and the value
      // DeductionToggleListener restores; payPrice is the working amount both price buttons
      // change.
      int amount = payment.deductedAmount;
      payment.originalPrice = amount;
      payment.payPrice = amount;
      // Above 500 both buttons start enabled, with the backgrounds PriceIncreaseClickListener sets
      // on reaching originalPrice, since payPrice equals it here. At 500 or less both are
      // disabled.
      if (payment.payPrice > 500)
      {
        payment.subtractButton.setEnabled(true);
        payment.addButton.setEnabled(true);
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click);
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click_pre);
      }
      else
      {
        payment.subtractButton.setBackgroundResource(R.drawable.price_subtract_bg_click);
        payment.addButton.setBackgroundResource(R.drawable.price_add_bg_click);
        payment.subtractButton.setEnabled(false);
        payment.addButton.setEnabled(false);
      }
      payment.updateSumCheckState();
      // A zero remainAmount means the period is settled; the single button goes to
      // PaymentSuccessClickListener.
      if (payment.paymentTx.remainAmount == 0)
      {
        new MAlertDialog(payment).builder().setNegativeButton("我知道了", new PaymentSuccessClickListener(this)).setMessage("本期已支付完成！").show();
      }
      else
      {
        payment.tn = "";
        StringBuilder paidMessage = new StringBuilder();
        // Same condition as above without the paidCount test: the paid figure then includes
        // creditAmount, so paidAmount 500 with credit 800 shows 1300 paid.
        if ((payment.paymentTx.totalAmount - payment.paymentTx.offlineAmount >= payment.minPaidAmount) && (payment.minPaidAmount != 0))
        {
          paidMessage.append("本期已支付:").append(new StringBuilder(String.valueOf(payment.paymentTx.paidAmount + payment.creditAmount)).append("元").toString()).append("\n 还需支付:").append(new StringBuilder(String.valueOf(payment.deductedAmount)).append("元").toString());
        }
        else
        {
          paidMessage.append("本期已支付:").append(new StringBuilder(String.valueOf(payment.paymentTx.paidAmount)).append("元").toString()).append("\n 还需支付:").append(new StringBuilder(String.valueOf(payment.deductedAmount)).append("元").toString());
        }
        // Continue leaves the user on this screen; later saves paymentTx when present and closes
        // it.
        new MAlertDialog(payment).builder().setPositiveButton("继续付款", new ContinuePaymentNoopClickListener(this)).setNegativeButton("下次再说", new PaymentLaterClickListener(this)).setMessage(paidMessage.toString()).show();
      }
    }
    else
    {
      try
      {
        // getString throws JSONException when emsg is absent; the exception is only printed, so no
        // dialog appears then.
        new MAlertDialog(payment).builder().setNegativeButton("我知道了", new PaymentErrorClickListener(this)).setMessage(response.getString("emsg")).show();
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
