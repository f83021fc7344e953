/*
 * Reacts when a swipe-back gesture on the HouseInformation activity passes the SwipeBackLayout
 * threshold by calling HouseInformation.vibrate.
 */
package com.dordezo.ui.search.house;

final class SwipeBackFinishListener implements me.imid.swipebacklayout.lib.SwipeBackLayout.SwipeListener {
    final HouseInformation house;

    SwipeBackFinishListener(HouseInformation information) {
        house = information;
    }

    @Override
    public final void onScrollOverThreshold() {
        // Passes 5L to vibrate, a 5 ms pulse.
        HouseInformation.vibrate(house, 5L);
    }
}
