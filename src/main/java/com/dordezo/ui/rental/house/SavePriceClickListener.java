/*
 * Validates the price step, copies its values into the shared cache model, and closes with
 * RESULT_OK. An empty price or an unchosen pay type stops it with a toast.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dordezo.main.R;

import java.util.Date;

import org.apache.http.impl.cookie.DateUtils;

final class SavePriceClickListener
  implements View.OnClickListener
{
  final StepSetPrice activity;

  SavePriceClickListener(StepSetPrice priceSelectActivity)
  {
    this.activity = priceSelectActivity;
  }

@Override
  public final void onClick(View paramView)
  {
	  // A price of only spaces counts as empty, and the stored price is trimmed the same way.
	  if(TextUtils.isEmpty(this.activity.rentalEdit.getText().toString().trim()))
	  {
		  Toast.makeText(this.activity, "请填写价格", Toast.LENGTH_SHORT).show();
		  return;
	  }
	  // If the pay-type view still shows its "please select" placeholder, no choice was made.
	  if(this.activity.payTypeView.getText().equals("请选择"))
	  {
		  Toast.makeText(this.activity, "请选择支付方式", Toast.LENGTH_SHORT).show();
		  return;
	  }
	  Date date = null;
	try
	{
		// The check-in text is parsed as yyyy-MM-dd, and a parse failure is ignored here.
		date= DateUtils.parseDate(activity.dateText.toString(), new String[]{"yyyy-MM-dd"});
	} catch (Exception e)
	{
	}
	if(!TextUtils.isEmpty(activity.dateText.toString()))
	{
		this.activity.app.cacheModel.checkInDate = activity.dateText.toString();
		// The time is stored in seconds, the unit the date picker listener reads back; for
		// example, 1500000000000 ms is stored as "1500000000".
		this.activity.app.cacheModel.checkInTime = new StringBuilder(String.valueOf(date.getTime()/1000)).toString();
	}
	// An empty date text leaves the earlier cached check-in values unchanged.
	this.activity.app.cacheModel.payType = activity.payType;
	this.activity.app.cacheModel.minPrice = activity.minPrice;
	this.activity.app.cacheModel.maxPrice = activity.maxPrice;
	this.activity.app.cacheModel.price = activity.rentalEdit.getText().toString().trim();
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
