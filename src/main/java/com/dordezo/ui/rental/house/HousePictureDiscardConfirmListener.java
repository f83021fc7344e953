/*
 * Confirms discarding pending pictures: it removes every unselected item from the shared list and
 * closes the step with RESULT_OK.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;

final class HousePictureDiscardConfirmListener implements View.OnClickListener {
	final HousePictureBackListener parent;

	HousePictureDiscardConfirmListener(HousePictureBackListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		for (int i = 0; i < parent.picture.app.houseList.size(); i++) {
			if (parent.picture.app.houseList.get(i).selected == false) {
				// The index steps back after a removal so the shifted item is checked; with [a, b]
				// both unselected, removing a puts b at 0, which is then checked.
				parent.picture.app.houseList.remove(i);
				i--;
			}
		}
		parent.picture.setResult(Activity.RESULT_OK);
		parent.picture.finish();
		parent.picture.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
