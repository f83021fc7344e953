/*
 * Swipe listener for RentalManageAdapter rows. Whenever a row's SwipeLayout opens, the trash view
 * inside it plays the Tada animation for 550 ms after a 110 ms delay, and other swipe events keep
 * the default handling.
 */
package com.dordezo.adapter;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.dordezo.main.R;

final class SwipeOpenAnimListener extends SimpleSwipeListener {
    final RentalManageAdapter owner;

    SwipeOpenAnimListener(RentalManageAdapter rentalmanageadapter)
    {
        super();
    	owner = rentalmanageadapter;
    }

    @Override
    public final void onOpen(SwipeLayout swipelayout)
    {
        YoYo.with(Techniques.Tada).duration(550L).delay(110L).playOn(swipelayout.findViewById(R.id.trash));
    }
}
