/*
 * Records which payment-type radio button is checked on the price step as a code string: "0" for
 * radio_hz and "1" for radio_zz. Any other id keeps the previous code.
 */
package com.dordezo.ui.rental.house;

import android.widget.RadioGroup;

import com.dordezo.main.R;

final class PaymentTypeCheckListener
		implements RadioGroup.OnCheckedChangeListener
{
	final StepSetPrice activity;

	PaymentTypeCheckListener(StepSetPrice priceSelectActivity)
	{
		this.activity = priceSelectActivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
	{
		switch (paramInt)
		{
			case R.id.radio_hz:
				activity.payType = "0";
				break;
			case R.id.radio_zz:
				activity.payType = "1";
				break;
			default:
				break;
		}
	}
}
