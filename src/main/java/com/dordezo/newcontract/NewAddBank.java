/*
 * Collects a second bank card for the current contract: the user picks a card type, enters a card
 * number and, when its row is visible, a branch name. On open and on each tap of the type row it
 * requests the issuing-branch list with the uid and token from GlobalApplication, and separate
 * callback objects take each reply. Pressing finish runs the checks in a fixed order, and only
 * when all pass does it write the branch name, type code and card number into app.contractInfo and
 * close the page. The two clear icons swap images so that only the field last tapped shows the
 * pressed clear icon.
 */
package com.dordezo.newcontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

/**
 * 添加新的银行卡
 *
 */
public class NewAddBank extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView nameText;
	
	TextView cardTypeText;
	EditText cardNumEdit;
	private RelativeLayout cardTypeLayout;
	private TextView finishButton;
	ImageView clearNumButton;
	
	/**
	 * 标题
	 */
	TextView titleText;
	
	/**
	 * Shared application object; it supplies uid and token for every request and holds
	 * contractInfo, which finish writes into.
	 */
	GlobalApplication app;
	
	/**
	 * 银行卡列表
	 */
	ListView bankList;
	
	/**
	 * 存放银行名称数组
	 */
	String [] bankNames;
	
	/**
	 * 存放银行代码编号
	 */
	String [] bankCodes;
	
	/**
	 * 用以控制list的check状态
	 */
	boolean [] checkedFlags;
	
	/**
	 * 输入支行的名称
	 */
	EditText bankNameEdit;
	
	/**
	 * 支行名称输入框中的清除按钮
	 */
	ImageView bankNameClear;
	
	/**
	 * 支行名称的布局
	 */
	RelativeLayout bankNameLayout;
	
	/**
	 * 警告dialog
	 */
	private MAlertDialog alertDialog;

	/**
	 * 启动本页面的Intent
	 */
	private Intent intent;

	/**
	 * 银行卡类型代码
	 */
	String bankTypeId;
	
	/**
	 * Starts the branch list request as soon as the page opens, and BankInfoCallback receives
	 * the reply. The name row is filled only when the "name" extra is non-empty; otherwise it
	 * keeps the layout text.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_add_back);

		app = (GlobalApplication) getApplication();
		alertDialog=new MAlertDialog(this);

		intent = getIntent();

		backButton = (ImageView) findViewById(R.id.new_iv_add_back);
		nameText = (TextView) findViewById(R.id.new_tv_add_back_name);
		cardTypeText = (TextView) findViewById(R.id.new_tv_add_card_type);
		cardNumEdit = (EditText) findViewById(R.id.new_et_add_back_num);
		cardTypeLayout = (RelativeLayout) findViewById(R.id.new_re_add_back_type);
		finishButton = (TextView) findViewById(R.id.new_tv_add_back_finish);
		clearNumButton = (ImageView) findViewById(R.id.new_iv_add_back_num);
		titleText = (TextView) findViewById(R.id.new_tv_add_back_title);
		bankNameClear = (ImageView) findViewById(R.id.iv_bankName);
		bankNameEdit = (EditText) findViewById(R.id.et_bankName);
		bankNameLayout = (RelativeLayout) findViewById(R.id.rl_bankTypeName);
		
		if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
			nameText.setText(intent.getStringExtra("name"));
		} 
		backButton.setOnClickListener(this);
		cardTypeLayout.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		cardNumEdit.setOnClickListener(this);
		clearNumButton.setOnClickListener(this);
		bankNameEdit.setOnClickListener(this);
		bankNameClear.setOnClickListener(this);
		bankNameEdit.setOnFocusChangeListener(new NewAddBankFocusListener(this));
		cardNumEdit.setOnFocusChangeListener(new AddBankFocusListener(this));
		
		// The number field starts with a hidden cursor and an inert clear icon. Tapping the field
		// turns both on, and tapping the type row or finish hides the cursor again.
		cardNumEdit.setCursorVisible(false);
		clearNumButton.setClickable(false);
		CardNumberWatcher cw = new CardNumberWatcher(this);
		cardNumEdit.addTextChangedListener(cw);

		RequestParams params = new RequestParams();
		params.put("uid", app.getUid());
		params.put("token", app.getToken());
		HttpHelper.request(this, "https://api.rentalapp.example/credit/getCardIssueBranch", params, "处理中...", new BankInfoCallback(this));
		
		// 在XML载入完成之后设置状态栏颜色
		WindowUtils.setTranslucentStatus(true, this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_iv_add_back:
			// Leaving by the back icon writes nothing to contractInfo, so earlier values there
			// stay as they were.
			finish();
			// 设置退出动画
			overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			break;
		// Every tap on the type row requests the branch list again. This reply goes to
		// BankListCallback, not the handler used on load.
		case R.id.new_re_add_back_type:
			cardNumEdit.setCursorVisible(false);
			clearNumButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
			RequestParams params = new RequestParams();
			params.put("uid", app.getUid());
			params.put("token", app.getToken());
			HttpHelper.request(this, "https://api.rentalapp.example/credit/getCardIssueBranch", params, "处理中...", new BankListCallback(this));
			break;
		case R.id.new_iv_add_back_num:
			// setText fires the CardNumberWatcher attached in onCreate, just as typing does.
			cardNumEdit.setText("");
			break;
		case R.id.new_et_add_back_num:
			cardNumEdit.setCursorVisible(true);
			clearNumButton.setImageDrawable(getResources().getDrawable(R.drawable.search_clear_pressed));
			bankNameClear.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
			// Only from here on can the clear icon empty the number field.
			clearNumButton.setClickable(true);
			break;
		case R.id.new_tv_add_back_finish:			
			cardNumEdit.setCursorVisible(false);
			clearNumButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
			
			// Only the first failing check shows a dialog, and each check has its own button
			// listener. The type check compares against the literal placeholder text, so any other
			// text in cardTypeText counts as a chosen type.
			if (cardTypeText.getText().toString().equals("未设置")) {
				    alertDialog.builder()
					.setPositiveButton("确定", new AddBankBackClick(this)).setMsg("银行卡类型不能为空！")
					.show();
				
			}else if (bankNameLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(bankNameEdit.getText().toString())) {
						// When the branch row is hidden or gone, this check is skipped entirely.
						alertDialog.builder()
								.setPositiveButton("确定", new AddBankCancelClick(this)).setMsg("支行名称不能为空!")
								.show();
			}else if (TextUtils.isEmpty(cardNumEdit.getText().toString())) {
				alertDialog.builder()
						.setPositiveButton("确定", new AddBankCloseClick(this)).setMsg("银行卡号不能为空!")
						.show();
			} else if (cardNumEdit.length() < 19) {
				// The length is taken from the raw field text, before spaces are removed at save
				// time, so spaces count toward the 19: 18 digits with no spaces fail, and 19
				// digits pass.
				alertDialog.builder()
				.setPositiveButton("确定", new AddBankTitleBackClick(this)).setMsg("银行卡号格式不正确！")
				.show();
			} else {
					// The branch name is taken only when its row is VISIBLE and cleared only when
					// it is GONE. When the row is INVISIBLE, the previous
					// contractInfo.bankName is kept.
					if (bankNameLayout.getVisibility() == View.VISIBLE) {
						app.contractInfo.bankName=bankNameEdit.getText().toString();
					}else if (bankNameLayout.getVisibility() == View.GONE) {
						app.contractInfo.bankName="";
					}
					// Whatever bankTypeId holds at this moment is stored, including null if
					// nothing has assigned it.
					app.contractInfo.secondBankCode=bankTypeId;
					// Only spaces are stripped, so "1234 5678" is stored as "12345678".
					app.contractInfo.secondBankCardNumber=cardNumEdit.getText().toString().replaceAll(" ", "");
					
					// Results go back through app.contractInfo, not setResult, so the caller
					// must read them from the application object.
					this.finish();
					overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			}
			break;
		case R.id.et_bankName:
			// Focus moves to the branch clear icon. The icons swap so the branch field shows the
			// pressed image and the number field shows the edit image.
			bankNameClear.requestFocus();
			bankNameClear.setImageDrawable(getResources().getDrawable(R.drawable.search_clear_pressed));
			clearNumButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
			break;
		case R.id.iv_bankName:
			bankNameEdit.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume in onResume so the analytics library can track the
		// time spent on this page.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
