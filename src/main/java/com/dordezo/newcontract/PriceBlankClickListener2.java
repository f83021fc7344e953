/*
 * Click listener that keeps a reference to the price screen and does nothing when clicked.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PriceBlankClickListener2 implements View.OnClickListener {

	final NewSetPrice price;

	PriceBlankClickListener2(NewSetPrice price) {
		this.price = price;
	}

	@Override
	public final void onClick(View v) {
		
	}
	
}
