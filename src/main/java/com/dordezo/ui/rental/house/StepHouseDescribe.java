/*
 * Edits the listing's free-text description. initViews restores any cached
 * app.cacheModel.description into the edit box with the cursor at its end. The ok and back views
 * hand off to their own listener classes, and the hardware back key finishes the screen, reporting
 * RESULT_OK only when a cached description exists.
 */
package com.dordezo.ui.rental.house;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.base.BaseKeyActivity;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

public class StepHouseDescribe extends BaseKeyActivity {
	 private ImageView backButton;
	@Override
	protected final void initViews() {
		setContentView(R.layout.rental_house_title_desc);
		 okView=(TextView)findViewById(R.id.tv_ok);
		 evaluateEdit=(EditText)findViewById(R.id.et_houseEvaluate);
		 backButton=(ImageView)findViewById(R.id.back_btn);	
		 GlobalApplication app = (GlobalApplication) getApplication();
		 
		//  回显
		 if(!TextUtils.isEmpty(app.cacheModel.description)){
			 evaluateEdit.setText(app.cacheModel.description);
			 // Moves the cursor to the end of the restored text, so typing continues after it; for
			 // example, a 20-character description puts the cursor at 20.
			 Spannable text = evaluateEdit.getText();
			 if (text instanceof Spannable) {
			       Spannable spanText = text;
			       Selection.setSelection(spanText, text.length());
			     }
		 }
		 WindowUtils.setupWindow(true, this);
	}

	@Override
	protected final void loadData() {

	}
	EditText evaluateEdit;
	private TextView okView;
	@Override
	protected final void initListeners() {
		okView.setOnClickListener(new HouseDescribeSaveListener(this));
		backButton.setOnClickListener(new HouseDescribeBackListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GlobalApplication app = (GlobalApplication) getApplication();
			 // Checks the cached description, not the edit box, so text typed into evaluateEdit
			 // does not by itself make the result RESULT_OK.
			 if(!TextUtils.isEmpty(app.cacheModel.description)){
				 this.setResult(RESULT_OK);
			 }
			finish();
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
