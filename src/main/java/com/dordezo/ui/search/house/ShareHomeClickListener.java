/*
 * Handles the two rows of the more-options popup by view id. Share logs an event and shares the
 * house. Home logs an event and returns home through ActivityHelper.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;
import com.dordezo.utils.ActivityHelper;
import com.dordezo.utils.StatisticsManager;

final class ShareHomeClickListener implements View.OnClickListener {

  final HouseInformation owner;

  ShareHomeClickListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    int id = v.getId();
    switch (id) {

      case R.id.linear_share:
        // Both rows dismiss the popup only when one is stored and showing, so they still work with
        // no popup.
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
          owner.popupWindow.dismiss();
        }
        StatisticsManager.getInstance(owner);
        StatisticsManager.trackOutShare();
        owner.shareHouse();
        break;
      case R.id.linear_home:
        StatisticsManager.getInstance(owner);
        StatisticsManager.trackBackToMain();
        if (owner.popupWindow != null && owner.popupWindow.isShowing()) {
          owner.popupWindow.dismiss();
        }
        ActivityHelper.init();
        ActivityHelper.backToHome();
        break;
    }
  }
}
