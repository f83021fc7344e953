/*
 * Shows one installment of a pay plan with its total, rent card credit, offline amount, promotion
 * subsidy and the amount left to pay. onCreate reads the plan and house from the intent, shows a
 * loading dialog that cannot be cancelled, and posts uid, token and planId to getPaymentTx with a
 * PaymentTxResponseHandler. It then binds the views and attaches listeners to the back button,
 * rent card row, offline row and pay button. refresh redraws every figure from the public
 * paymentTxInfo field, and on a first payment it fetches or draws the promotion through
 * refreshActivitySubsidy. onActivityResult calls refresh when a child screen returns, and the
 * static instance field exposes the live screen to other classes.
 */
package com.dordezo.ui.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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

public class PaymentDetails extends Activity {
	/**
	 * onActivityResult compares against these request codes, so any code that starts the rent
	 * card, offline or prepaid screens for a result must pass the same numbers.
	 */
	private final int requestRentCard = 12;
	private final int requestOfflinePayment = 13;
	private final int requestPrepaidCard = 14;

	private ImageView backButton;

	private TextView payPeriodText;
	private TextView totalAmountText;
	private TextView payDayText;
	private TextView rentCardSubsidyText;
	private TextView offlinePaymentText;
	private TextView actualPaymentText;
	private TextView payButton;
	private TextView contractCodeText;

	private RelativeLayout rentCardLayout;
	private RelativeLayout offlinePaymentLayout;

	RelativeLayout activitySubsidiesLayout;

	private ImageView offlineArrowIcon;
	private ImageView rentCardIcon;

	TextView activitySubsidiesTitle;
	TextView activitySubsidiesDescription;
	private TextView activitySubsidiesText;

	/**
	 * These hold the figures last drawn by refresh. rentCardAmount changes only when a positive
	 * PREPAID credit is seen, and otherwise keeps its previous value.
	 */
	int totalAmount;
	int rentCardAmount;

	/**
	 * refresh treats a promotionAmount of 0 as not yet fetched and sends a getPromotion request. A
	 * value of -1 stops both the request and the redraw. An activitySubsidyAmount of 0 makes
	 * refreshActivitySubsidy grey out the subsidy row.
	 */
	int activitySubsidyAmount;
	int promotionAmount;

	/**
	 * Set at the end of onCreate and cleared in onDestroy when it still holds this instance.
	 */
	public static PaymentDetails instance = null;

	/**
	 * This field is package-private, and nothing in this class dismisses the dialog.
	 */
	Dialog loadingDialog;

	HouseInfo houseInfo = new HouseInfo();
	PayPlanItem payPlanItem = new PayPlanItem();

	/**
	 * This is the amount still to pay. refresh sets it to remainAmount, and refreshActivitySubsidy
	 * lowers it when a promotion applies.
	 */
	int actualPayment;

	/**
	 * The field starts as an empty summary, whose zero totalAmount keeps refresh from showing the
	 * paid-in-full dialog.
	 */
	public PaymentSummary paymentTxInfo = new PaymentSummary();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_online_payment);

		if (getIntent() != null) {
			// getExtras().get returns a plain Object, so the keys "PayPlanItemInfo" and
			// "houseInfo" must match the sender's keys and value types, or the cast fails.
			payPlanItem = (PayPlanItem) getIntent().getExtras().get(
					"PayPlanItemInfo");
			houseInfo = (HouseInfo) getIntent().getExtras().get(
					"houseInfo");
		}
		
		loadingDialog = LoadingDialogFactory.showLoadingDialog(this, "载入中...");
		// The dialog cannot be cancelled, so the back key cannot dismiss it while getPaymentTx is
		// pending.
		loadingDialog.setCancelable(false);
		
		GlobalApplication application = (GlobalApplication) this
				.getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("planId", payPlanItem.planId);

		HttpHelper.sendRequest("https://api.service.example/payment/getPaymentTx",
				params, new PaymentTxResponseHandler(PaymentDetails.this));

		backButton = (ImageView) this.findViewById(R.id.back_btn);
		contractCodeText = (TextView) this.findViewById(R.id.tv_contract_code);
		payPeriodText = (TextView) this.findViewById(R.id.tv_pay_period);
		totalAmountText = (TextView) this.findViewById(R.id.tv_totalAmount);
		payDayText = (TextView) this.findViewById(R.id.tv_payDay);
		rentCardSubsidyText = (TextView) this
				.findViewById(R.id.tv_rentCardSubsidy);
		offlinePaymentText = (TextView) this.findViewById(R.id.tv_offlinePayment);
		activitySubsidiesText = (TextView) this
				.findViewById(R.id.tv_activitySubsidies);
		actualPaymentText = (TextView) this.findViewById(R.id.tv_actualPayment);

		payButton = (TextView) this.findViewById(R.id.tv_pay);

		rentCardLayout = (RelativeLayout) this.findViewById(R.id.rl_rentCard);
		offlinePaymentLayout = (RelativeLayout) this
				.findViewById(R.id.rl_OfflinePayment);


		activitySubsidiesTitle = (TextView) this
				.findViewById(R.id.tv_title_activitySubsidies);
		activitySubsidiesDescription = (TextView) this
				.findViewById(R.id.tv_description_activitySubsidies);

		rentCardIcon = (ImageView) this.findViewById(R.id.iv_rentCard_icon);
		offlineArrowIcon = (ImageView) this
				.findViewById(R.id.iv_right_OfflinePayment);

		activitySubsidiesLayout = (RelativeLayout) this
				.findViewById(R.id.rl_activitySubsidies);

		backButton.setOnClickListener(new PaymentDetailsBackListener(this));

		rentCardLayout.setOnClickListener(new SelectRentCardClickListener(this));

		offlinePaymentLayout.setOnClickListener(new OfflineSettingClickListener(
				this));

		payButton.setOnClickListener(new OnlinePaymentClickListener(this));

		// When the extra was missing, payPlanItem is null and the period and due-day labels keep
		// their layout text.
		if (payPlanItem != null) {
			payPeriodText.setText("第" + payPlanItem.period + "期");
			payDayText.setText(payPlanItem.payDay + " 之前");
		}

		// instance is assigned only after all views and listeners are bound.
		instance = this;

		WindowUtils.applyWindowStyle(true, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here, and the screen closes with a slide-right animation.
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

		// resultCode is never checked, so any return from these three screens, including a cancel,
		// triggers refresh.
		if (requestCode == this.requestRentCard) {
			refresh();

		} else if (requestCode == this.requestOfflinePayment) {
			refresh();

			// When paidAmount is nonzero, refresh writes "0元" for a zero offline amount. This
			// check then replaces it with the not-set label and its colour.
			if (paymentTxInfo.offlineAmount == 0) {
				offlinePaymentText.setText("未设置");
				offlinePaymentText.setTextColor(getResources().getColor(
						R.color.pay_sub_color));
			}

		} else if (requestCode == this.requestPrepaidCard) {
			refresh();

		}
	}

	/**
	 * Redraws every figure from paymentTxInfo and does nothing when it is null. In the creditList
	 * loop only PREPAID entries matter; PROM entries are skipped.
	 */
	final void refresh() {
		if (paymentTxInfo != null) {
			// creditList must not be null here. Each PREPAID entry is styled in turn, so when
			// several are present the last one wins the label.
			if(paymentTxInfo.creditList.size() != 0){
				for (int index = 0; index < paymentTxInfo.creditList.size(); index++) {
					if (!paymentTxInfo.creditList.get(index).type.equals("PROM")) {
						if (paymentTxInfo.creditList.get(index).type.equals("PREPAID")) {
							// A positive prepaid credit locks the rent card row by disabling it,
							// hiding the icon and greying the text. A credit of 500 shows "500元".
							// A zero credit shows "not used" but does not re-enable a row that was
							// already locked.
							if (paymentTxInfo.creditList.get(index).amount > 0) {
								rentCardLayout.setEnabled(false);
								rentCardIcon.setVisibility(View.INVISIBLE);
								rentCardSubsidyText.setTextColor(getResources()
										.getColor(R.color.global_hui));
								rentCardSubsidyText.setText(paymentTxInfo.creditList
										.get(index).amount + "元");
								
								rentCardAmount = paymentTxInfo.creditList
										.get(index).amount;
								
							} else {
								rentCardSubsidyText.setText("未使用");
								rentCardSubsidyText.setTextColor(getResources()
										.getColor(R.color.pay_sub_color));
							}
						}
					} 
				}
			}
			
			contractCodeText.setText(paymentTxInfo.contractCode);
			totalAmountText.setText(paymentTxInfo.totalAmount + "元");
			totalAmount = paymentTxInfo.totalAmount;

			actualPaymentText.setText(paymentTxInfo.remainAmount + "元");
			actualPayment = paymentTxInfo.remainAmount;

			// There are three cases. Any paidAmount locks the offline row, even with an offline
			// amount of 0. With nothing paid, a nonzero offline amount such as 1000 shows "1000元"
			// in grey but stays clickable. Otherwise the row reads "not set".
			if (paymentTxInfo.paidAmount != 0) {
				offlinePaymentLayout.setEnabled(false);
				offlineArrowIcon.setVisibility(View.INVISIBLE);

				offlinePaymentText.setTextColor(getResources().getColor(
						R.color.global_hui));
				offlinePaymentText.setText(paymentTxInfo.offlineAmount + "元");

			} else if(paymentTxInfo.offlineAmount != 0) {
				offlinePaymentText.setTextColor(getResources().getColor(
						R.color.global_hui));

				offlinePaymentText.setText(paymentTxInfo.offlineAmount + "元");
			} else {
				offlinePaymentText.setText("未设置");
				offlinePaymentText.setTextColor(getResources().getColor(
						R.color.pay_sub_color));
			}
			
			// A zero remainder with a nonzero total means the installment is fully paid. The
			// dialog appears on every refresh while this holds, so it can show again after each
			// child screen returns.
			if((paymentTxInfo.remainAmount == 0) && (paymentTxInfo.totalAmount != 0)){
				new MAlertDialog(PaymentDetails.this)
				.builder()
				.setPositiveButton("我知道了",
						new LeaseDetailClickListener(
								PaymentDetails.this)).setMessage("本期已支付完成！").show();
			}
			

			// 首次支付时才查询/显示活动补贴；-1 表示没有可用的活动
			if (paymentTxInfo.paidCount == 0) {
				// This request uses the key "plan_id", while getPaymentTx uses "planId". The reply
				// goes to PromotionResponseHandler.
				if(promotionAmount == 0){
					GlobalApplication application = (GlobalApplication) this
							.getApplication();
					RequestParams params = new RequestParams();
					params.put("uid", application.getUid());
					params.put("token", application.getToken());
					params.put("plan_id", payPlanItem.planId);
					
					HttpHelper.sendRequest("https://api.service.example/payment/getPromotion", params,
							new PromotionResponseHandler(PaymentDetails.this));
				} else if(promotionAmount != -1){
					refreshActivitySubsidy();
				}
			} 
		}
	}

	/**
	 * Draws the promotion amount and picks the greyed or active style for the subsidy row. Only
	 * the active branch recomputes actualPayment.
	 */
	final void refreshActivitySubsidy() {
		activitySubsidiesText.setText(promotionAmount + "元");
		
		// The row is greyed when the total minus the offline amount is below
		// activitySubsidyAmount, when that amount is 0, or after any payment. For example, 3000 -
		// 2800 = 200, which is below 300, so the row is greyed.
		if ((paymentTxInfo.totalAmount - paymentTxInfo.offlineAmount < activitySubsidyAmount)
				|| (activitySubsidyAmount == 0) || (paymentTxInfo.paidCount != 0)) {
			
			activitySubsidiesTitle.setTextColor(getResources().getColor(
					R.color.activitySubsidies_nor));

			activitySubsidiesText.setTextColor(getResources().getColor(
					R.color.activitySubsidies_nor));

			activitySubsidiesDescription.setTextColor(getResources().getColor(
					R.color.activitySubsidies_nor));

			activitySubsidiesLayout.setBackgroundColor(getResources().getColor(
					R.color.rl_activitySubsidies));

			// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
			// icon would have zero size.
			Drawable drawable = getResources().getDrawable(
					R.drawable.icon_subsidy_nor);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			
			activitySubsidiesTitle
					.setCompoundDrawables(drawable, null, null, null); // 设置左图标

		} else {
			activitySubsidiesLayout.setBackgroundColor(getResources().getColor(
					R.color.white));

			activitySubsidiesTitle.setTextColor(getResources().getColor(
					R.color.slategrey));

			activitySubsidiesText.setTextColor(getResources().getColor(
					R.color.slategrey));

			activitySubsidiesDescription.setTextColor(getResources().getColor(
					R.color.slategrey));

			Drawable drawable = getResources()
					.getDrawable(R.drawable.icon_subsidy);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			
			activitySubsidiesTitle
					.setCompoundDrawables(drawable, null, null, null); // 设置左图标

			// Example: a remainder of 1000 with a promotion of 200 gives 800. A remainder of 100
			// with a promotion of 200 fails the check and stays 100, so the promotion is skipped
			// rather than clipped.
			actualPayment = paymentTxInfo.remainAmount;

			if (paymentTxInfo.remainAmount - promotionAmount >= 0) {
				actualPayment = paymentTxInfo.remainAmount - promotionAmount;
			}

			// The result can only reach zero here when remainAmount equals the promotion or is
			// itself zero or negative.
			if (actualPayment <= 0) {
				actualPayment = 0;
			}

			actualPaymentText.setText(actualPayment + "元");

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session tracking needs onPause and onResume paired in every activity.
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onDestroy() {
		// The field is cleared only if it still points to this screen, so a newer instance that
		// already replaced it stays registered.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

}
