/*
 * Shows an installment that already has payments. It breaks the amount paid into online, offline,
 * promotion credit and rent card parts, and shows the payment count and the remaining amount.
 * onCreate reads the plan from the intent, shows a loading dialog that cannot be cancelled, and
 * posts getPaymentTx with a SecondPaymentDetailsLoadHandler. It then binds views and sets
 * listeners on the back button, rent card row and pay button; the offline row has no listener.
 * refresh redraws everything from paymentTxInfo. onActivityResult calls refresh after the rent
 * card screen returns with RESULT_OK or after the prepaid card screen returns for any reason.
 */
package com.dordezo.ui.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.HouseInfo;
import com.dordezo.model.PayPlanItem;
import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class SecondPaymentDetails extends Activity {
	/**
	 * There is no offline request code because no offline screen is opened from this activity.
	 */
	private final int requestRentCard = 12;
	private final int requestPrepaidCard = 14;

	private ImageView backButton;

	private TextView onlinePaymentText;
	private TextView payPeriodText;
	private TextView totalAmountText;
	private TextView rentCardSubsidyText;
	private TextView offlinePaymentText;
	private TextView actualPaymentText;
	private TextView payButton;
	private TextView contractCodeText;
	private TextView creditAmountText;
	private TextView subRentCardSubsidyText;
	private TextView paidCountText;
	private TextView paidAmountText;

	private LinearLayout rentCardLayout;

	private RelativeLayout creditAmountLayout;
	private RelativeLayout offlineLayout;

	int pendingAmount;
	int pendingCount = 0;

	public static SecondPaymentDetails instance = null;

	Dialog loadingDialog;

	HouseInfo houseInfo = new HouseInfo();
	PayPlanItem payPlanItem = new PayPlanItem();

	int actualPayment;
	/**
	 * Both fields survive across refreshes and feed the paid total. They are overwritten only when
	 * a matching credit entry appears, so a later summary without one keeps the old value.
	 */
	private int creditAmount;
	private int rentCardAmount;

	public PaymentSummary paymentTxInfo = new PaymentSummary();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_second_online_payment);

		if (getIntent() != null) {
			payPlanItem = (PayPlanItem) getIntent().getExtras().get(
					"PayPlanItemInfo");
			houseInfo = (HouseInfo) getIntent().getExtras().get("houseInfo");
		}
		
		loadingDialog = LoadingDialogFactory.showLoadingDialog(this, "载入中...");
		loadingDialog.setCancelable(false);

		GlobalApplication application = (GlobalApplication) this
				.getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("planId", payPlanItem.planId);

		HttpHelper.sendRequest("https://api.service.example/payment/getPaymentTx",
				params, new SecondPaymentDetailsLoadHandler(
						SecondPaymentDetails.this));

		backButton = (ImageView) this.findViewById(R.id.back_btn);
		contractCodeText = (TextView) this.findViewById(R.id.tv_contract_code);
		payPeriodText = (TextView) this.findViewById(R.id.tv_pay_period);
		totalAmountText = (TextView) this.findViewById(R.id.tv_totalAmount);
		paidAmountText = (TextView) this.findViewById(R.id.tv_paidAmount);

		rentCardSubsidyText = (TextView) this
				.findViewById(R.id.tv_rentCardSubsidy);
		offlinePaymentText = (TextView) this
				.findViewById(R.id.tv_offlinePayment);
		actualPaymentText = (TextView) this.findViewById(R.id.tv_actualPayment);
		creditAmountText = (TextView) this.findViewById(R.id.tv_creditAmount);
		paidCountText = (TextView) this.findViewById(R.id.tv_paidCount);
		onlinePaymentText = (TextView) this
				.findViewById(R.id.tv_online_payment);

		payButton = (TextView) this.findViewById(R.id.tv_pay);

		rentCardLayout = (LinearLayout) this.findViewById(R.id.ll_rentCard);

		subRentCardSubsidyText = (TextView) this
				.findViewById(R.id.tv_sub_rentCardSubsidy);

		creditAmountLayout = (RelativeLayout) this
				.findViewById(R.id.rl_creditAmount);

		offlineLayout = (RelativeLayout) this.findViewById(R.id.ll_offline);

		backButton.setOnClickListener(new SecondPaymentDetailsCloseListener(
				this));

		rentCardLayout
				.setOnClickListener(new SecondPaymentDetailsSelectCardListener(
						this));

		payButton.setOnClickListener(new SecondPaymentDetailsOnlinePayListener(
				this));

		if (payPlanItem != null) {
			payPeriodText.setText("第" + payPlanItem.period + "期");
		}

		instance = this;

		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The rent card result refreshes only on RESULT_OK, while the prepaid card result
		// refreshes on any result code.
		if (requestCode == this.requestRentCard && resultCode == RESULT_OK) {
			refresh();

		}

		if (requestCode == this.requestPrepaidCard) {
			refresh();

		}
	}

	final void refresh() {
		if (paymentTxInfo != null) {
			if (paymentTxInfo.creditList.size() != 0) {
				for (int index = 0; index < paymentTxInfo.creditList.size(); index++) {
					// Here PROM entries are shown in their own credit row. If several appear, the
					// last one sets creditAmount.
					if (paymentTxInfo.creditList.get(index).type.equals("PROM")) {
						creditAmount = paymentTxInfo.creditList
										.get(index).amount;

						creditAmountLayout.setVisibility(View.VISIBLE);
						creditAmountText.setText(creditAmount + "元");
						
					}

					if (paymentTxInfo.creditList.get(index).type.equals("PREPAID")) {
						// A positive prepaid credit hides the whole rent card row and shows the
						// amount in the sub label. A zero credit shows the row with "not added".
						if (paymentTxInfo.creditList.get(index).amount > 0) {
							rentCardLayout.setVisibility(View.GONE);
							rentCardAmount = paymentTxInfo.creditList.get(index).amount;
							
							subRentCardSubsidyText.setText(paymentTxInfo.creditList
									.get(index).amount + "元");
						} else {
							rentCardLayout.setVisibility(View.VISIBLE);
							rentCardSubsidyText.setText("未添加");
							rentCardSubsidyText.setTextColor(getResources()
									.getColor(R.color.pay_sub_color));
						}

					}
				}
			}

			contractCodeText.setText(paymentTxInfo.contractCode);
			totalAmountText.setText(paymentTxInfo.totalAmount + "元");
			
			// The four amounts are added as ints before "元" is appended, because + runs left to
			// right. For example, 1000 online + 500 offline + 200 credit + 300 card shows "2000元".
			paidAmountText.setText(paymentTxInfo.paidAmount + paymentTxInfo.offlineAmount + creditAmount +rentCardAmount + "元");
			onlinePaymentText.setText(paymentTxInfo.paidAmount + "元");

			offlinePaymentText.setText(paymentTxInfo.offlineAmount + "元");
			
			// Nothing here makes the row visible again, so once hidden it stays hidden for the
			// life of this activity.
			if(paymentTxInfo.offlineAmount == 0){
				offlineLayout.setVisibility(View.GONE);
			}

			paidCountText.setText(paymentTxInfo.paidCount + "次");
			actualPaymentText.setText(paymentTxInfo.remainAmount + "元");

			actualPayment = paymentTxInfo.remainAmount;
			
			// The paid-in-full dialog shows when nothing remains of a nonzero total. Its button
			// uses SecondPaymentDetailsNextListener.
			if((paymentTxInfo.remainAmount == 0) && (paymentTxInfo.totalAmount != 0)){
				new MAlertDialog(SecondPaymentDetails.this)
				.builder()
				.setPositiveButton("我知道了",new SecondPaymentDetailsNextListener(SecondPaymentDetails.this)).setMessage("本期已支付完成！").show();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
