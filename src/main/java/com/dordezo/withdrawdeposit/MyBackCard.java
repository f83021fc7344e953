/*
 * Shows the user's bound bank card. It wires the back and help icons, requests the balance through
 * HttpHelper with MyBackCardInfoCallback, masks the phone number and builds a tappable
 * customer-service line. The back icon returns to DepositMoney, and the help icon opens a dialog
 * whose buttons use ContactServiceListener and MyBackCardClickListener. Analytics sessions follow
 * onResume and onPause.
 */
package com.dordezo.withdrawdeposit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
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
 * 我的银行卡
 * 
 */
public class MyBackCard extends Activity implements View.OnClickListener{

	private ImageView backButton;
	TextView nameText;
	TextView numText;
	TextView cardTypeText;
	private TextView telText;
	private ImageView helpButton;
	private TextView callText;
	RelativeLayout personInfoLayout;
	TextView cardSubText;
	private GlobalApplication app;
	private MAlertDialog dialog;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_back_card);
		
		app = (GlobalApplication) getApplication();
		dialog = new MAlertDialog(this);
		
		//初始化界面
		backButton = (ImageView) findViewById(R.id.iv_me_back_btn);
		nameText = (TextView) findViewById(R.id.tv_show_name);
		numText = (TextView) findViewById(R.id.tv_show_num);
		cardTypeText = (TextView) findViewById(R.id.tv_show_card_type);
		telText = (TextView) findViewById(R.id.tv_show_tel);
		helpButton = (ImageView) findViewById(R.id.iv_show_help);
		callText = (TextView) findViewById(R.id.tv_me_call);
	 
		personInfoLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_sub);
		cardSubText = (TextView) findViewById(R.id.tv_show_card_sub);
		
		//绑定点击事件
		backButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		
		
		//网络获取信息
		RequestParams params = new RequestParams();
		params.put("uid", app.getUid());
		params.put("token",app.getToken());

		// The views are looked up before this request, so its callback, which receives this
		// activity, can reach them.
		HttpHelper.request(this, "http://api.rental.example/credit/getBalance", params, "处理中...", new MyBackCardInfoCallback(this));
		
		// The mask needs at least 11 characters because of substring(7, 11), e.g. an 11-digit
		// number keeps its first three and last four digits with four stars between.
		String phone = app.userName;
        if (!TextUtils.isEmpty(phone) && phone.length() > 0) {
        	
            telText.setText(new StringBuilder(String.valueOf(phone.substring(0, 3))).append("****").append(phone.substring(7, 11)).toString());
        }
		SpannableString ss = new SpannableString(
				"为保证资金安全，银行卡信息添加后不能再次修改。如需修改，请拨打客服电话 4001234567 - 1000");  
		// The span runs from the length of the prefix to the length of the full text, so the
		// colour, link and underline cover exactly the trailing number.
		int startStr = "为保证资金安全，银行卡信息添加后不能再次修改。如需修改，请拨打客服电话 ".length();
		int endStr = "为保证资金安全，银行卡信息添加后不能再次修改。如需修改，请拨打客服电话 4001234567 - 1000".length();
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff60c5d7);
		ss.setSpan(colorSpan, startStr, endStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		// Tapping dials through a tel: URI; the comma makes the dialer pause before it sends the
		// extension.
		URLSpan phoneSpan = new URLSpan("tel:4001234567,1000");
		ss.setSpan(phoneSpan, startStr, endStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		UnderlineSpan underlineSpan = new UnderlineSpan();
		ss.setSpan(underlineSpan, startStr, endStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		callText.setText(ss);
		// LinkMovementMethod is required for the URLSpan to respond to taps.
		callText.setMovementMethod(LinkMovementMethod.getInstance());
		
		WindowUtils.applyWindowStyle(true, this);
		

	}
	@Override
	public void onPause() {
		super.onPause();
		// Analytics session tracking pairs onPause with onResume.
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.iv_me_back_btn:
			
			// Back starts DepositMoney again rather than only finishing, then applies the slide
			// transition.
			Intent intet = new Intent(MyBackCard.this,DepositMoney.class);
			startActivity(intet);
			
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.iv_show_help:
			// The help dialog repeats the notice that card details cannot be changed after adding,
			// and offers a contact button and a cancel button.
			dialog.builder()
			.setPositiveButton("联系客服", new ContactServiceListener(this))
			.setNegativeButton("取 消", new MyBackCardClickListener(this))
			.setMsg("提示：为保证资金安全，银行卡信息添加后将不能再次修改。如需修改，请拨打客服电话\n4001234567 - 1000")
			.show();
			break;
		default:
			break;
		}
		
	}
}
