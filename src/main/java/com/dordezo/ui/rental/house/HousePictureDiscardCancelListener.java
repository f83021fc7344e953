/*
 * Cancel button of the discard dialog: it takes no action, leaving the picture step open.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class HousePictureDiscardCancelListener implements View.OnClickListener {
	final HousePictureBackListener parent;

	HousePictureDiscardCancelListener(HousePictureBackListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {

	}
}
