/*
 * Handles the apply button of the other-filters panel: it logs the panel's current FilterParams to
 * statistics, then hands that same instance, not a copy, to the registered listener.
 */
package com.dordezo.searchview;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.utils.StatisticsManager;

final class ApplyClickListener implements OnClickListener {

	final SearchBarViewOther other;
	
	ApplyClickListener(SearchBarViewOther parent) {
		other = parent;
	}

	@Override
	public final void onClick(View view) {
        StatisticsManager.getInstance(other.context).trackHouseFilter(other.filter);
        other.listener.onOtherFilterSelected(other.filter);
	}
}
