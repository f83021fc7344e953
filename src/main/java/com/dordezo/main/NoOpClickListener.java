/*
 * Dialog click handler whose onClick does nothing; the layout reference it holds is never read.
 */
package com.dordezo.main;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	final MainFrameLayout layout;

	NoOpClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}
