/*
 * Runs the UnionPay step of paying rent. onCreate reads the amounts and transaction id from the
 * intent and wires listener classes to the price buttons, the deduction checkbox, back and submit.
 * run() asks the server for a transaction number tn and an item id, then posts tn to the
 * main-thread handler. The handler either shows an error or launches the UnionPay plugin. The
 * plugin's result arrives in onActivityResult: success schedules UserOnlinePaymentRunner after
 * five seconds, while failure or cancel cancels the item. tn and ptxItemId connect run(),
 * submitPayment and the cancel path, and enterType picks which static details screen savePaymentTx
 * and closePaymentDetails act on.
 */
package com.dordezo.ui.sign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.HouseInfo;
import com.dordezo.model.PayPlanItem;
import com.dordezo.model.PaymentSummary;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.dordezo.widgets.RotateTextView;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class UserOnlinePayment extends FragmentActivity implements
		android.os.Handler.Callback, Runnable {

	/**
	 * 提交支付 layout
	 */
	private RelativeLayout submitLayout;
	private ImageView backButton;
	/**
	 * updateSumCheckState unchecks and disables this deduction toggle when the amount is at or
	 * below priceLimit.
	 */
	CheckBox sumCheckBox;
	ImageView addButton;
	ImageView subtractButton;
	/**
	 * Shows the remaining amount to pay, starting from payPrice.
	 */
	RotateTextView remainAmountView;

	/**
	 * 金额限制
	 */
	private final int priceLimit = 500;

	/**
	 * Shown after a successful plugin result while the delayed runner waits. onCreate makes it
	 * non-cancelable.
	 */
	Dialog processingDialog = null;
	/**
	 * handleMessage dismisses this dialog, and it starts null, so it must be assigned before run()
	 * posts its message.
	 */
	ProgressDialog progressDialog = null;

	/**
	 * 支付Tx
	 */
	PaymentSummary paymentTx = new PaymentSummary();

	/**
	 * 房源Info
	 */
	HouseInfo houseInfo = new HouseInfo();

	PayPlanItem payPlanItem = new PayPlanItem();

	/**
	 * 线上支付交易ID
	 */
	private String paymentTxId;

	/**
	 * 线上支付Item ID
	 */
	private String ptxItemId;

	/**
	 * 全局 handler & context
	 */
	Context context = null;
	/**
	 * Created in onCreate on the main thread with this activity as callback, so messages posted
	 * from run() reach handleMessage on the UI thread.
	 */
	private Handler handler = null;

	/**
	 * 支付金额
	 */
	int payPrice;

	/**
	 * 抵扣金额
	 */
	int creditAmount;
	/**
	 * Keeps the starting payPrice as it arrived in the intent.
	 */
	int originalPrice;
	int deductedAmount;

	/**
	 * 保底付款金额
	 */
	int minPaidAmount;
	/**
	 * "PaymentDetails" and "SecondPaymentDetails" select a screen. Any other value makes
	 * savePaymentTx and closePaymentDetails do nothing.
	 */
	String enterType;

	/**
	 * 银联支付模式
	 */
	private final String unionPayMode = "00";

	/**
	 * 服务器返回的支付流水号
	 */
	String tn = null;

	/**
	 * 错误信息
	 */
	private String errorMessage = "网络出错，请重试";

	/**
	 * 支付结果
	 */
	String resultMessage = "";

	/**
	 * 初始化,绑定事件
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 打开布局
		setContentView(R.layout.activity_user_online_payment);
		backButton = (ImageView) findViewById(R.id.back_btn);
		sumCheckBox = (CheckBox) findViewById(R.id.cb_isSum);
		addButton = (ImageView) findViewById(R.id.iv_priceAdd);
		subtractButton = (ImageView) findViewById(R.id.iv_priceSubtract);
		remainAmountView = (RotateTextView) findViewById(R.id.rotate_remainAmount);
		submitLayout = (RelativeLayout) findViewById(R.id.rl_submit_apply);
		backButton.setOnClickListener(new PaymentExitClickListener(this));
		submitLayout.setOnClickListener(submitClickListener);
		sumCheckBox
				.setOnCheckedChangeListener(new DeductionToggleListener(this));
		subtractButton.setOnClickListener(new PriceDecreaseClickListener(this));
		addButton.setOnClickListener(new PriceIncreaseClickListener(this));
		context = this;
		// The handler must exist before run() can post, which is why it is set up here in
		// onCreate.
		handler = new Handler(this);
		// Without extras, every field keeps its default, payPrice stays 0 and the amount text is
		// not set.
		if (getIntent().getExtras() != null) {
			houseInfo = (HouseInfo) getIntent().getExtras().get("houseInfo");// 房子详细信息
			payPlanItem = (PayPlanItem) getIntent().getExtras().get(
					"PayPlanItemInfo");
			paymentTx = (PaymentSummary) getIntent().getExtras().get(
					"paymentTx");
			paymentTxId = getIntent().getExtras().getString("paymentTxId");// 线上支付交易ID
			payPrice = getIntent().getExtras().getInt("payPrice");// 支付金额
			creditAmount = getIntent().getExtras().getInt("creditAmount");// 抵扣金额
			minPaidAmount = getIntent().getExtras().getInt("minPaidAmount");
			enterType = getIntent().getExtras().getString("enterType");
			originalPrice = payPrice;
			remainAmountView.setText(payPrice + "元");
			// Called only after payPrice is read, because the checkbox state depends on it.
			updateSumCheckState();
		}
		// The dialog is built once here and shown later from onActivityResult.
		processingDialog = LoadingDialogFactory.showLoadingDialog(
				UserOnlinePayment.this, "支付结果处理中...");
		processingDialog.setCancelable(false);
		// Both price buttons start disabled, so the amount cannot change until something
		// re-enables them.
		subtractButton.setEnabled(false);// 初始不可减
		addButton.setEnabled(false);
		WindowUtils.setStatusBarTransparent(true, UserOnlinePayment.this);
	}

	/**
	 * 判断是否设置抵扣
	 */
	final void updateSumCheckState() {
		// With the limit of 500, a payPrice of 500 disables the checkbox and a payPrice of 501
		// enables it.
		if (payPrice <= priceLimit) {
			sumCheckBox.setChecked(false);
			sumCheckBox.setEnabled(false);
		} else {
			sumCheckBox.setEnabled(true);
		}
	}

	/**
	 * 保存线上支付
	 */
	final void savePaymentTx() {
		// Copies the summary back into the calling screen's static instance. A null paymentTx
		// skips the copy, and otherwise enterType must be non-null.
		if (paymentTx != null) {
			if (enterType.equals("PaymentDetails")) {// 查看-->填写
				if (PaymentDetails.instance != null) {
					PaymentDetails.instance.paymentTxInfo = paymentTx;
				}
			} else if (enterType.equals("SecondPaymentDetails")) {// 填写-->查看-->填写
				if (SecondPaymentDetails.instance != null) {
					SecondPaymentDetails.instance.paymentTxInfo = paymentTx;
				}
			}
		}
	}

	/**
	 * 关闭支付详情页
	 */
	static void closePaymentDetails(UserOnlinePayment payment) {
		// Clears the matching screen's summary, finishes it and drops the static reference, so a
		// second call finds null. enterType must be non-null.
		if (payment.enterType.equals("PaymentDetails")) {
			if (PaymentDetails.instance != null) {
				PaymentDetails.instance.paymentTxInfo = null;
				PaymentDetails.instance.finish();
				PaymentDetails.instance = null;
			}
		} else if (payment.enterType.equals("SecondPaymentDetails")) {
			if (SecondPaymentDetails.instance != null) {
				SecondPaymentDetails.instance.paymentTxInfo = null;
				SecondPaymentDetails.instance.finish();
				SecondPaymentDetails.instance = null;
			}
		}
	}

	/**
	 * 提交支付
	 */
	private final View.OnClickListener submitClickListener = new PayClickListener(this);

	/**
	 * 提交支付结果
	 */
	public final void submitPayment() {
		GlobalApplication gApp = (GlobalApplication) getApplication();
		RequestParams params = new RequestParams();
		params.put("uid", gApp.getUid());
		params.put("token", gApp.getToken());
		// ptxItemId and tn come from a successful run(). Before that, they are null.
		params.put("ptxItemId", ptxItemId);
		params.put("tn", tn);
		String url = "https://api.rental.example/payment/postPayment";
		HttpHelper.post(url, params, new PaymentDetailsResponseHandler(this));
	}

	@Override
	public boolean handleMessage(Message arg0) {
		Log.e("UserOnlinePayment", " " + arg0.obj);
		// The progress dialog is closed before either outcome is shown.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// A null or empty tn means run() got no usable number, so the dialog shows errorMessage,
		// which is either the default text or the server's "emsg".
		if (arg0.obj == null || ((String) arg0.obj).length() == 0) {// 错误
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("错误提示");
			builder.setMessage(errorMessage);
			builder.setNegativeButton("确定", new OnlinePaymentCancelListener(
					this));
			builder.create().show();
		} else {
			// tn is passed to the UnionPay plugin together with the fixed mode value, and its
			// result returns through onActivityResult.
			UPPayAssistEx
					.startPayByJAR(this, PayActivity.class, null, null,
							(String) arg0.obj, unionPayMode);
		}
		// Returning false lets Handler's own handleMessage run too, and the base version does
		// nothing.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null data intent is ignored. Otherwise data must carry a "pay_result" extra, or the
		// comparisons below throw.
		if (data != null) {
			String result = data.getExtras().getString("pay_result");
			if (result.equalsIgnoreCase("success")) {
				resultMessage = "支付成功！";
				processingDialog.show();
				// Waits five seconds with the processing dialog up before UserOnlinePaymentRunner
				// runs. Results other than success, fail and cancel are ignored.
				Handler h = new Handler();
				h.postDelayed(new UserOnlinePaymentRunner(this), 5000);
			} else if (result.equalsIgnoreCase("fail")) {
				resultMessage = "支付失败！";
				// On fail, only the item is cancelled and no dialog is shown here.
				PaymentItemCanceller.cancelItem(this, ptxItemId);
			} else if (result.equalsIgnoreCase("cancel")) {
				// Clearing tn means a later run() whose reply is rejected leaves tn empty, so
				// handleMessage shows the error instead of reusing the old number.
				tn = "";
				resultMessage = "您取消了支付";
				PaymentItemCanceller.cancelItem(this, ptxItemId);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("支付结果通知");
				builder.setMessage(resultMessage);
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton("确定",
						new OnlinePaymentDismissListener(this));
				builder.create().show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 返回键：保存并关闭
			savePaymentTx();
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * 重写：onPause
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 重写：onResume
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Analytics sessions are tracked by pairing this call with the one in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void run() {
		try {
			GlobalApplication gApp = (GlobalApplication) getApplication();
			// 提交支付
			StringBuilder sBuilder = new StringBuilder();
			// The query carries uid, token, paymentTxId and the current payPrice, so any change to
			// the amount before run() changes what is charged.
			sBuilder.append("?uid=" + gApp.getUid()).append(
					"&token=" + gApp.getToken());
			sBuilder.append("&paymentTxId=" + paymentTxId);
			sBuilder.append("&amount=" + payPrice);
			String urlStr = "https://api.rental.example/payment/doPayment"
					+ sBuilder.toString();
			URL url = new URL(urlStr);
			URLConnection urlConnection = url.openConnection();
			// Only the connect timeout is set, at 120 s, and no read timeout is set.
			urlConnection.setConnectTimeout(120 * 1000);
			InputStream responseStream = urlConnection.getInputStream();
			ByteArrayOutputStream contentDataStream = new ByteArrayOutputStream();
			int data;
			try {
				// The body is read byte by byte until end of stream, and the stream is closed even
				// if a read throws.
				while ((data = responseStream.read()) != -1) {
					contentDataStream.write(data);
				}
			} finally {
				responseStream.close();
			}
			// toString decodes the bytes with the platform default charset.
			JSONObject jsonObject = new JSONObject(contentDataStream.toString());
			// optInt returns 0 when "code" is missing, so such a reply is also treated as success.
			if (jsonObject.optInt("code") == 0) {
				tn = jsonObject.optString("tn");
				ptxItemId = jsonObject.optString("ptxItemId");
			} else {
				errorMessage = jsonObject.optString("emsg");
			}
			contentDataStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Message msg = handler.obtainMessage();
		msg.obj = tn;
		handler.sendMessage(msg);
	}
}
