/*
 * Click listener for the owner screen. It keeps a reference to that screen, and clicks do nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class OwnerInfoNoopClickListener5 implements View.OnClickListener {

	final NewSetOwnerInfo owner;

	OwnerInfoNoopClickListener5(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {}
	
}
