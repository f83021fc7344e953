package com.dordezo.adapter;

import android.view.View;

import com.dordezo.utils.StatisticsManager;

final class ActionClickListener implements android.view.View.OnClickListener {
    final OutSelledClickListener owner;
    private final int position;

    /**
     * The position is fixed at construction, so each bind needs a new listener.
     */
    ActionClickListener(OutSelledClickListener outselledclicklistener, int i)
    {
        owner = outselledclicklistener;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
    	 // Called with the adapter's context before trackRentOut. Its return value is not kept.
    	 StatisticsManager.getInstance(owner.owner.context);
         StatisticsManager.trackRentOut();
    	
        owner.owner.outSelled(position);
    }
}
