/*
 * Lets the user enter an offline payment amount for one transaction, capped at the total minus the
 * rent card subsidy. The constructor builds the amount watcher before onCreate attaches it to the
 * input. onCreate reads totalAmount, paymentTxId, offlineAmount and rentCardSubsidy from the
 * extras, turns totalAmount into the cap, shows it in the hint and prefills any earlier offline
 * amount. submitOfflinePayment posts the typed amount to offlinePay, and restoreMaxAmount writes
 * the cap back into the field.
 */
package com.dordezo.ui.sign;

import android.app.Activity;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

public class SettingOfflinePayment extends Activity {
	EditText amountInput;

	private TextView okButton;
	private TextView hintText;
	
	TextWatcher amountWatcher;

	private ImageView backButton;
	
	private int offlineAmount;
	private int rentCardSubsidy;
	
	/**
	 * After onCreate this holds the cap (total minus subsidy, at least 0), not the raw total.
	 */
	int totalAmount;
	
	String paymentTxId;
	
	PaymentSummary paymentTxInfo = new PaymentSummary();
	
	/**
	 * The watcher is built in the constructor so the same object exists before onCreate and can be
	 * re-added by restoreMaxAmount.
	 */
	public SettingOfflinePayment(){
		amountWatcher = new OfflinePaymentAmountWatcher(SettingOfflinePayment.this);
	}

	static void submitOfflinePayment(SettingOfflinePayment payment, String amount) {
		GlobalApplication application = (GlobalApplication) payment
				.getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", application.getUid());
		params.put("token", application.getToken());
		params.put("paymentTxId", payment.paymentTxId);
		// The amount is sent as the raw string passed in, with no parsing in this method.
		params.put("amount", amount);

		HttpHelper.sendRequestWithLoading(payment,
				"https://api.service.example/payment/offlinePay", params,
				"设置中...", new SettingOfflinePaymentResultHandler(payment));
	}

	// 填入可设置的最大金额，光标移到末尾，并重新挂上金额监听
	static void restoreMaxAmount(SettingOfflinePayment payment) {
		// setText runs before the watcher is added, so this write does not reach it unless the
		// watcher is still attached from earlier.
		payment.amountInput.setText(payment.totalAmount + "");

		CharSequence text = payment.amountInput.getText();

		// An EditText's text is Editable, which is Spannable, so this branch moves the cursor to
		// the end of the field.
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}

		payment.amountInput.addTextChangedListener(payment.amountWatcher);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_setting_offline_payment);

		amountInput = (EditText) this.findViewById(R.id.et_offline_payment);
	
		okButton = (TextView) this.findViewById(R.id.tv_ok);
		hintText = (TextView) this.findViewById(R.id.tv_hint);
		
		backButton = (ImageView) this.findViewById(R.id.back_btn);

		amountInput.addTextChangedListener(amountWatcher);
		
		okButton.setOnClickListener(new OfflinePaymentSaveListener(SettingOfflinePayment.this));

		backButton.setOnClickListener(new SettingOfflinePaymentCloseListener(SettingOfflinePayment.this));
		
		if(getIntent().getExtras() != null){
			// Missing int keys default to 0, so an absent subsidy leaves the cap equal to the
			// total.
			totalAmount = getIntent().getExtras().getInt("totalAmount", 0);
			paymentTxId = getIntent().getExtras().getString("paymentTxId");
			offlineAmount = getIntent().getExtras().getInt("offlineAmount", 0);
			rentCardSubsidy = getIntent().getExtras().getInt("rentCardSubsidy", 0);
			
			// The subsidy is subtracted and the cap never goes below zero. For example, 3000 - 500 gives a
			// cap of 2500, while a subsidy of 3000 or more leaves a cap of 0.
			if(totalAmount - rentCardSubsidy > 0){
				totalAmount = totalAmount - rentCardSubsidy;
			} else {
				totalAmount = 0;
			}
			
			hintText.setText("1.金额不能大于" + totalAmount +"元");
			
			if(offlineAmount > 0){
				// The watcher was attached earlier in onCreate, so it also sees this prefilled
				// value. The cursor is then moved to the end.
				amountInput.setText(offlineAmount+"");
				
				CharSequence text = amountInput.getText();
				
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable) text;
					Selection.setSelection(spanText, text.length());
				}
			}
		}
		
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
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);

	}
}
