/*
 * Edits the landlord's name and mobile number for a contract and commits them, together with a
 * bank card chosen in NewAddBank, into the shared app.contractInfo. The screen pre-fills the
 * committed owner fields on create and keeps the values it started with. On the finish button it
 * validates the inputs, then copies the edited text and any pending card fields
 * (secondBankCardNumber, secondBankCode, bankName) into the committed ones. The add-bank row
 * validates the same way, then opens NewAddBank with the typed name; when that screen returns,
 * onRestart shows the chosen bank label and the card's last four digits. The back button drops the
 * pending card fields and, when a cid was passed, also restores the starting name and phone.
 */
package com.dordezo.newcontract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All clicks on the screen arrive in onClick, which dispatches on the view id; onCreate binds
 * every clickable view to this listener.
 */
public class NewSetOwnerInfo extends Activity implements View.OnClickListener {
	private TextView finishButton;
	private ImageView backButton;
	EditText nameEdit;
	EditText telEdit;
	ImageView nameClearImage;
	ImageView telClearImage;
	private RelativeLayout addBackLayout;

	GlobalApplication app;
	/**
	 * Parallel arrays: the index of a matching entry in bankValues picks the label shown from
	 * bankCodes in onRestart.
	 */
	String[] bankCodes;
	String[] bankValues;
	private MAlertDialog alertDialog;
	private Intent intent;
	/**
	 * Stays null unless the launching Intent carries a non-empty cid; a non-empty cid makes back
	 * restore the starting name and phone, and changes how onRestart picks the card to show.
	 */
	private String cid;
	TextView backTypeText;
	TextView backNumText;
	protected TextWatcher nameWatcher = new OwnerNameHintWatcher(this);
	protected TextWatcher telWatcher = new OwnerPhoneHintWatcher(this);

	/**
	 * Accepts only 11-digit numbers whose first three digits are 130 to 139, 145, 147, 15x other
	 * than 154, 176 to 178 or 180 to 189; for example 13812345678 matches and 15412345678 does
	 * not.
	 */
	private static boolean isValidPhone(String number) {
		Pattern p = Pattern
				.compile("^((13[0-9])|(14[5,7])|(15[^4,\\D])|(17[6,7,8])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(number);
		return m.matches();
	}

	/**
	 * Name sent to NewAddBank on the last successful add-bank click; when set, confirmOwnerName
	 * compares the typed name against it instead of originalName.
	 */
	String addedName;
	/**
	 * Name and phone as pre-filled in onCreate; each stays null if the matching contractInfo field
	 * was empty.
	 */
	private String originalName, originalTel;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Pending card fields are always cleared, so an abandoned NewAddBank choice never reaches
		// the committed fields; with a cid the owner name and phone are also put back to their
		// starting values.
		case R.id.new_iv_set_owner_info_back_btn:
			if (TextUtils.isEmpty(cid)) {
				app.contractInfo.secondBankCardNumber = "";
				app.contractInfo.secondBankCode = "";
				app.contractInfo.bankName = "";
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			} else {
				app.contractInfo.ownerName = originalName;
				app.contractInfo.ownerMobile = originalTel;
				app.contractInfo.secondBankCardNumber = "";
				app.contractInfo.secondBankCode = "";
				app.contractInfo.bankName = "";
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
			break;
		// Checks run in a fixed order and only the first failing one shows a dialog: empty name,
		// empty phone, phone format, then a phone equal to the logged-in user's app.userName.
		case R.id.new_tv_set_owner_info_finish:
			nameEdit.setCursorVisible(false);
			telEdit.setCursorVisible(false);
			nameClearImage.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			telClearImage.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			if (TextUtils.isEmpty(nameEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener7(this))
						.setMsg("请输入房东姓名！").show();
			} else if (TextUtils.isEmpty(telEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener8(this))
						.setMsg("请输入房东手机号！").show();
			} else if (!isValidPhone(telEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener9(this))
						.setMsg("请输入正确的手机号！")
						.show();
			} else if (telEdit.getText().toString().equals(app.userName)) {
				alertDialog.builder().setPositiveButton("确定", new OwnerPhoneResetClickListener(this)).setMsg("您的手机号与房东手机号一致，请重新输入！").show();
			} else {
				// Only one of the pending bank value and card number is set. This branch commits
				// directly without the name confirmation; an empty pending value keeps the
				// committed one.
				if (!TextUtils.isEmpty(app.contractInfo.secondBankCode)
						|| !TextUtils.isEmpty(app.contractInfo.secondBankCardNumber)) {

					if (TextUtils.isEmpty(app.contractInfo.secondBankCode)
							|| TextUtils.isEmpty(app.contractInfo.secondBankCardNumber)) {

						app.contractInfo.ownerName = nameEdit.getText().toString();
						app.contractInfo.ownerMobile = telEdit.getText().toString();
						if (!TextUtils.isEmpty(app.contractInfo.secondBankCardNumber)) {
							app.contractInfo.ownerCardNo = app.contractInfo.secondBankCardNumber;
						}
						if (!TextUtils.isEmpty(app.contractInfo.secondBankCode)) {
							app.contractInfo.ownerCardIssue = app.contractInfo.secondBankCode;
							app.contractInfo.ownerCardBranch = app.contractInfo.bankName;
						}
						app.contractInfo.bankName = "";
						app.contractInfo.secondBankCardNumber = "";
						app.contractInfo.secondBankCode = "";
						finish();
						overridePendingTransition(R.anim.push_right_in,
								R.anim.push_right_out);
					} else {
						// Both pending values are set, so the name is confirmed first; the base is
						// the name sent to NewAddBank, or the starting name if no bank was added
						// during this visit.
						if (!TextUtils.isEmpty(addedName)) {
							confirmOwnerName(addedName);
						} else {
							confirmOwnerName(originalName);
						}
					}
				} else if (TextUtils.isEmpty(app.contractInfo.ownerCardNo)
						|| TextUtils.isEmpty(app.contractInfo.ownerCardIssue)) {
					// Nothing pending and no complete committed card, so the owner must add a bank
					// card before finishing.
					if (TextUtils.isEmpty(app.contractInfo.ownerCardNo)
							|| TextUtils.isEmpty(app.contractInfo.ownerCardIssue)) {
						alertDialog.builder().setPositiveButton("确定", new OwnerNextClickListener(this)).setMsg("请添加房东银行卡！")
								.show();
					}
				} else {
					// A complete committed card and nothing pending: only the name needs
					// confirming before the commit.
					if (!TextUtils.isEmpty(addedName)) {
						confirmOwnerName(addedName);
					} else {
						confirmOwnerName(originalName);
					}
				}
			}
			break;
		// Tapping a field focuses it, shows its cursor and switches its icon to the clear image;
		// the finish and add-bank paths switch both icons back to the edit image.
		case R.id.new_et_set_owner_name:
			nameEdit.requestFocus();
			nameEdit.setCursorVisible(true);
			nameClearImage.setImageDrawable(getResources().getDrawable(
					R.drawable.search_clear_pressed));
			break;
		case R.id.new_iv_set_owner_name_img:
			nameEdit.setText("");
			break;
		case R.id.new_et_set_owner_tel:
			telEdit.requestFocus();
			telEdit.setCursorVisible(true);
			telClearImage.setImageDrawable(getResources().getDrawable(
					R.drawable.search_clear_pressed));

			break;
		case R.id.new_iv_set_owner_tel_img:
			telEdit.setText("");
			break;
		// Runs the same validation as finish; on success the typed name is remembered in addedName
		// and passed to NewAddBank as the name extra, while nothing is committed yet.
		case R.id.new_re_set_owner_info_add_back:
			nameEdit.setCursorVisible(false);
			telEdit.setCursorVisible(false);
			nameClearImage.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			telClearImage.setImageDrawable(getResources().getDrawable(
					R.drawable.bianji));
			if (TextUtils.isEmpty(nameEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener1(this))
						.setMsg("请输入房东姓名！").show();
			} else if (TextUtils.isEmpty(telEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener2(this))
						.setMsg("请输入房东手机号！").show();
			} else if (!isValidPhone(telEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener3(this))
						.setMsg("请输入正确的手机号！")
						.show();
			} else if (telEdit.getText().toString().equals(app.userName)) {
				alertDialog.builder().setPositiveButton("确定", new OwnerFieldClearClickListener(this)).setMsg("您的手机号与房东手机号一致，请重新输入！").show();
			} else {
				addedName = nameEdit.getText().toString();
				Intent intent = new Intent();
				intent.putExtra("name", nameEdit.getText().toString());
				intent.setClass(NewSetOwnerInfo.this, NewAddBank.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Commits directly only when the typed name equals name; otherwise it asks the user to
	 * confirm, warning that the cardholder name changes with the owner name. Example: originalName
	 * is A and the user types B without adding a bank, so B differs from A and the dialog appears;
	 * had B been sent to NewAddBank, addedName is B and the values commit at once.
	 */
	private void confirmOwnerName(String name) {
		if (!nameEdit.getText().toString().equals(name)) {
			alertDialog
					.builder()
					.setPositiveButton("确认", new OwnerInfoSaveClickListener(this))
					.setNegativeButton("取消", new OwnerInfoNoopClickListener4(this))
					.setMsg("房东姓名修改后，银行卡开卡人姓名也将同步做修改。 确认房东姓名？").show();
		} else {
			if (TextUtils.isEmpty(nameEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener5(this))
						.setMsg("请输入房东姓名！").show();
			} else if (TextUtils.isEmpty(telEdit.getText().toString())) {
				alertDialog.builder().setPositiveButton("确定", new OwnerInfoNoopClickListener6(this))
						.setMsg("请输入正确的手机号！")
						.show();
			} else {

				app.contractInfo.ownerName = nameEdit.getText().toString();
				app.contractInfo.ownerMobile = telEdit.getText().toString();

				// A pending value replaces the committed one only when non-empty. Without a pending
				// bank the stored branch stays.
				if (!TextUtils.isEmpty(app.contractInfo.secondBankCardNumber)) {
					app.contractInfo.ownerCardNo = app.contractInfo.secondBankCardNumber;
				}
				if (!TextUtils.isEmpty(app.contractInfo.secondBankCode)) {
					app.contractInfo.ownerCardIssue = app.contractInfo.secondBankCode;
				}
				if (!TextUtils.isEmpty(app.contractInfo.secondBankCode)) {
					app.contractInfo.ownerCardBranch = app.contractInfo.bankName;
				}
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_set_owner_infomation);
		app = (GlobalApplication) getApplication();
		alertDialog = new MAlertDialog(this);
		// cid is copied only when the extra is non-empty, so an empty extra leaves it null and the
		// screen behaves as when no cid is passed.
		intent = getIntent();
		if (!TextUtils.isEmpty(intent.getStringExtra("cid"))) {
			cid = intent.getStringExtra("cid");
		}
		backButton = (ImageView) findViewById(R.id.new_iv_set_owner_info_back_btn);
		finishButton = (TextView) findViewById(R.id.new_tv_set_owner_info_finish);
		nameEdit = (EditText) findViewById(R.id.new_et_set_owner_name);
		telEdit = (EditText) findViewById(R.id.new_et_set_owner_tel);
		nameClearImage = (ImageView) findViewById(R.id.new_iv_set_owner_name_img);
		telClearImage = (ImageView) findViewById(R.id.new_iv_set_owner_tel_img);
		addBackLayout = (RelativeLayout) findViewById(R.id.new_re_set_owner_info_add_back);
		backTypeText = (TextView) findViewById(R.id.new_tv_back_type);
		backNumText = (TextView) findViewById(R.id.new_tv_back_num);
		backButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		nameEdit.setOnClickListener(this);
		telEdit.setOnClickListener(this);
		nameClearImage.setOnClickListener(this);
		telClearImage.setOnClickListener(this);
		addBackLayout.setOnClickListener(this);
		addBackLayout.setClickable(true);
		nameClearImage.setClickable(false);
		telClearImage.setClickable(false);
		nameEdit.setCursorVisible(false);
		telEdit.setCursorVisible(false);

		nameEdit.addTextChangedListener(nameWatcher);
		telEdit.addTextChangedListener(telWatcher);
		nameEdit.setOnFocusChangeListener(new OwnerNameFocusListener(this));
		telEdit.setOnFocusChangeListener(new OwnerPhoneFocusListener(this));
		// Two POST requests go to the same endpoint with the uid and token, each handled by its
		// own callback.
		RequestParams params1 = new RequestParams();
		params1.put("uid", app.getUid());
		params1.put("token", app.getToken());

		HttpHelper.post(NewSetOwnerInfo.this,
				"https://api.company.example/credit/getCardIssueBranch", params1, "处理中...",
				new OwnerDocsLoadCallback(this));
		RequestParams params2 = new RequestParams();
		params2.put("uid", app.getUid());
		params2.put("token", app.getToken());

		HttpHelper.post(NewSetOwnerInfo.this, "https://api.company.example/credit/getCardIssueBranch",
				params2, "处理中...",
				new OwnerDocsCallback(this));
		
		// Pre-fills from the committed owner fields and records them as the starting values that
		// back and confirmOwnerName rely on.
		if(!TextUtils.isEmpty(app.contractInfo.ownerName)){
			nameEdit.setText(app.contractInfo.ownerName);
			originalName = nameEdit.getText().toString();
		}
		if(!TextUtils.isEmpty(app.contractInfo.ownerMobile)){
			telEdit.setText(app.contractInfo.ownerMobile);
			originalTel = telEdit.getText().toString();
		}
		// bankName starts as the committed branch, or empty, so it is never left over from an
		// earlier visit; commits copy it into ownerCardBranch only alongside a non-empty
		// secondBankCode.
		if(!TextUtils.isEmpty(app.contractInfo.ownerCardBranch)){
			app.contractInfo.bankName = app.contractInfo.ownerCardBranch;
		}else{
			app.contractInfo.bankName = "";
		}
		
		
		
		 //沉侵式状态栏
		WindowUtils.setTranslucent(true,this);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng analytics session tracking, paired with the call in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		// Runs when the screen comes back to the front, such as after NewAddBank, and refreshes
		// the bank label and masked card number from contractInfo.
		super.onRestart();
		// With a cid, a pending value is shown when present and the committed one otherwise;
		// without a complete committed card only the label is set, to 未设置.
		if (!TextUtils.isEmpty(cid)) {
			if (!TextUtils.isEmpty(app.contractInfo.ownerCardIssue) && !TextUtils.isEmpty(app.contractInfo.ownerCardNo)) {
				// Nothing pending, so both the label and the masked number come from the committed
				// card.
				if (TextUtils.isEmpty(app.contractInfo.secondBankCardNumber) && TextUtils.isEmpty(app.contractInfo.secondBankCode)) {
					// The last match wins. If no entry matches, index stays -1 and 未设置 is shown.
					int index = -1;
					String cardTypeName = null;
					for (int i = 0; i < bankValues.length; i++) {
						cardTypeName = bankValues[i];
						if (app.contractInfo.ownerCardIssue.equals(cardTypeName)) {
							index = i;
						}
					}
					backTypeText.setText(index >= 0 ? bankCodes[index] : "未设置");
					String cardNum = app.contractInfo.ownerCardNo;
					// Keeps only the last four characters, so ownerCardNo must be at least four
					// long. For example, "6222021234567890" is shown as " ****7890".
					StringBuffer endNum = new StringBuffer().append(" ****")
							.append(cardNum.charAt(cardNum.length() - 4))
							.append(cardNum.charAt(cardNum.length() - 3))
							.append(cardNum.charAt(cardNum.length() - 2))
							.append(cardNum.charAt(cardNum.length() - 1));
					backNumText.setText(endNum.toString());
				} else {

					// Both branches show the pending number's last four digits, since the first
					// branch runs only when the committed number equals the pending one.
					if (!TextUtils.isEmpty(app.contractInfo.secondBankCardNumber)) {
						if (app.contractInfo.ownerCardNo.equals(app.contractInfo.secondBankCardNumber)) {
							String cardNum = app.contractInfo.ownerCardNo;
							StringBuffer endNum = new StringBuffer()
									.append(" ****")
									.append(cardNum
											.charAt(cardNum.length() - 4))
									.append(cardNum
											.charAt(cardNum.length() - 3))
									.append(cardNum
											.charAt(cardNum.length() - 2))
									.append(cardNum
											.charAt(cardNum.length() - 1));
							backNumText.setText(endNum.toString());
						} else {
							String cardNum = app.contractInfo.secondBankCardNumber;
							StringBuffer endNum = new StringBuffer()
									.append(" ****")
									.append(cardNum
											.charAt(cardNum.length() - 4))
									.append(cardNum
											.charAt(cardNum.length() - 3))
									.append(cardNum
											.charAt(cardNum.length() - 2))
									.append(cardNum
											.charAt(cardNum.length() - 1));
							backNumText.setText(endNum.toString());
						}
					}
					if (!TextUtils.isEmpty(app.contractInfo.secondBankCode)) {
						// As with the number, both branches look up the pending bank code, because
						// the first runs only when it equals the committed issue.
						if (app.contractInfo.ownerCardIssue.equals(app.contractInfo.secondBankCode)) {
							int index = -1;
							String cardTypeName = null;
							for (int i = 0; i < bankValues.length; i++) {
								cardTypeName = bankValues[i];
								if (app.contractInfo.ownerCardIssue.equals(cardTypeName)) {
									index = i;
								}
							}
							backTypeText.setText(index >= 0 ? bankCodes[index] : "未设置");

						} else {
							int index = -1;
							String cardTypeName = null;
							for (int i = 0; i < bankValues.length; i++) {
								cardTypeName = bankValues[i];
								if (app.contractInfo.secondBankCode.equals(cardTypeName)) {
									index = i;
								}
							}
							backTypeText.setText(index >= 0 ? bankCodes[index] : "未设置");
						}
					}

				}
			} else {
				backTypeText.setText("未设置");

			}

		} else {
			// Without a cid the pending bank code wins over the committed issue; if neither is set
			// the label is left as it was.
			if (!TextUtils.isEmpty(app.contractInfo.secondBankCode)) {
				int index = -1;
				String cardTypeName = null;
				for (int i = 0; i < bankValues.length; i++) {
					cardTypeName = bankValues[i];
					if (app.contractInfo.secondBankCode.equals(cardTypeName)) {
						index = i;
					}
				}
				backTypeText.setText(index >= 0 ? bankCodes[index] : "未设置");
			} else {
				if (!TextUtils.isEmpty(app.contractInfo.ownerCardIssue)) {
					int index = -1;
					String cardTypeName = null;
					for (int i = 0; i < bankValues.length; i++) {
						cardTypeName = bankValues[i];
						if (app.contractInfo.ownerCardIssue.equals(cardTypeName)) {
							index = i;
						}
					}
					backTypeText.setText(index >= 0 ? bankCodes[index] : "未设置");
				}
			}

			// Only a pending card number is masked here; a committed number alone is not shown on
			// this path.
			if (!TextUtils.isEmpty(app.contractInfo.secondBankCardNumber)) {
				String cardNum = app.contractInfo.secondBankCardNumber;
				StringBuffer endNum = new StringBuffer()
						.append(" ****")
						.append(cardNum.charAt(cardNum.length() - 4))
						.append(cardNum.charAt(cardNum.length() - 3))
						.append(cardNum.charAt(cardNum.length() - 2))
						.append(cardNum.charAt(cardNum.length() - 1));
				backNumText.setText(endNum.toString());

			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Counterpart of the MobclickAgent call in onPause.
		MobclickAgent.onResume(this);
	}
}
