package com.dordezo.ui.rental.house;

final class HidePopupRunnable implements Runnable {
    final HousingManage housingManage;

    HidePopupRunnable(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    /**
     * Repeats the listView.onRefreshComplete() call that the load handlers make on success.
     */
    @Override
    public final void run() {
        housingManage.listView.onRefreshComplete();
    }
}
