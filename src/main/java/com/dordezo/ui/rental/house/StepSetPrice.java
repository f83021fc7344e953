/*
 * Collects rent, payment type, price range and check-in date for a listing, prefilled from the
 * shared cacheModel. The BaseKeyActivity hooks are implemented here: initViews binds views and
 * restores cached values, and initListeners attaches separate listener classes that each receive
 * this activity. loadData does nothing. onDateSet writes the picked date to both the label and
 * dateText. Back returns RESULT_OK only when the rent field and the date label hold text.
 */
package com.dordezo.ui.rental.house;

import android.graphics.Color;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.base.BaseKeyActivity;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.DateFormatUtils;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.WindowUtils;
import com.segmented.SegmentedGroup;
import com.umeng.analytics.MobclickAgent;

/**
 * 租金设置页面
 */
public class StepSetPrice extends BaseKeyActivity implements com.fourmob.datetimepicker.date.DatePickerDialog.OnDateSetListener {
	GlobalApplication app;
	EditText rentalEdit;
	private TextView areaView,okButton;
	TextView payTypeView;
	/**
	 * payType starts as "0", which matches the hz radio. minPrice and maxPrice start as "0" until
	 * they are restored from the cache.
	 */
	String payType="0",minPrice="0",maxPrice="0";
	private SegmentedGroup rentTypeGroup;
	/**
	 * Check-in date text as year-month-day with no zero padding.
	 */
	StringBuilder dateText = new StringBuilder();

	@Override
    public final void onDateSet(int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based, so 0 is shown as month 1. Neither month nor day is
		// zero-padded.
		areaView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
		areaView.setTextColor(getResources().getColor(R.color.red));
		//保存日期
		dateText = new StringBuilder();
		dateText.append(String.valueOf(year)).append("-").append(String.valueOf(monthOfYear + 1)).append("-").append(String.valueOf(dayOfMonth));
	}

	private RelativeLayout dateSelectButton;
	private ImageView backButton;
	private RadioButton hzRadio;
	private RadioButton zzRadio;

	@Override
	protected final void loadData() {

	}

	@Override
	protected final void initListeners() {
		rentTypeGroup.setTintColor(Color.parseColor("#60C5D7"),Color.parseColor("#FFFFFF"));
		rentTypeGroup.setOnCheckedChangeListener(new PaymentTypeCheckListener(this));
		payTypeView.setOnClickListener(new PriceInputClickListener(this));
		dateSelectButton.setOnClickListener(new CheckInDatePickerClickListener(this));
		okButton.setOnClickListener(new SavePriceClickListener(this));
		backButton.setOnClickListener(new BackPriceClickListener(this));
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.rental_house_set_price);
		app = ((GlobalApplication)getApplication());
		dateSelectButton = (RelativeLayout) findViewById(R.id.date_select_btn);
		areaView = (TextView) findViewById(R.id.textView_area);
		payTypeView = (TextView) findViewById(R.id.tv_payType);
		okButton = (TextView) findViewById(R.id.tv_ok);
		rentTypeGroup = (SegmentedGroup) findViewById(R.id.tv_rentType);
		rentalEdit = (EditText) findViewById(R.id.edittext_rental);
		backButton = (ImageView) findViewById(R.id.back_btn);
		hzRadio = (RadioButton) findViewById(R.id.radio_hz);
		zzRadio = (RadioButton) findViewById(R.id.radio_zz);
        // An empty cached payType defaults to "0", and the hz radio is checked.
        if (TextUtils.isEmpty(app.cacheModel.payType)){
            app.cacheModel.payType = "0";
            hzRadio.setChecked(true);
        }
        //如果有数据，则显示到rentalEdit控件中
        if (!TextUtils.isEmpty(app.cacheModel.price)&&!app.cacheModel.price.equals("0")) {
			rentalEdit.setText(app.cacheModel.price);
            Editable etext = rentalEdit.getText();
            // Moves the cursor to the end of the restored price text.
            if (etext instanceof Spannable) {
                Selection.setSelection((Spannable) etext, etext.length());
            }
			areaView.setTextColor(getResources().getColor(R.color.red));
			String str ;
			// An empty checkInTime shows "随时入住" instead of a date. PayUtils.toLong turns the
			// stored text into a number.
			if (!TextUtils.isEmpty(app.cacheModel.checkInTime)) {
				// checkInTime is stored in seconds, so it is multiplied by 1000 for milliseconds
				// ("1000" becomes 1,000,000 ms). With no date the label shows "随时入住".
				str = DateFormatUtils.formatDate(PayUtils.toLong(app.cacheModel.checkInTime) * 1000L,"yyyy-MM-dd");
			} else {
				str = "随时入住";
			}
			areaView.setText(str);
			// dateText is still empty here, so this is just the cached date.
			dateText.append(app.cacheModel.checkInDate);
			payType = app.cacheModel.payType;
            // payType "1" selects zz; any other value selects hz.
            if (app.cacheModel.payType.equals("1")) {
                zzRadio.setChecked(true);
            } else {
                hzRadio.setChecked(true);
            }
            // The range label is rebuilt only when both bounds are cached.
            if (!TextUtils.isEmpty(app.cacheModel.minPrice) && !TextUtils.isEmpty(app.cacheModel.maxPrice)) {
                minPrice = app.cacheModel.minPrice;
                maxPrice = app.cacheModel.maxPrice;
                payTypeView.setText(PayUtils.buildPayLabel(app.cacheModel.minPrice,app.cacheModel.maxPrice));
			}
		}
        WindowUtils.setStatusBarVisible(true, StepSetPrice.this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Rent text is trimmed before the check, so a field of spaces counts as empty. The key is
		// always consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //只有输入信息才保存返回到上一界面
            if (!TextUtils.isEmpty(rentalEdit.getText().toString().trim())
                    && !TextUtils.isEmpty(areaView.getText()))
                setResult(RESULT_OK);
            else
                setResult(RESULT_CANCELED);
            StepSetPrice.this.finish();
            StepSetPrice.this.overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking expects each onResume call here to be paired with the onPause
		// call below.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
