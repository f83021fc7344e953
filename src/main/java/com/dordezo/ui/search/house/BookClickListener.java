/*
 * Handles the booking tap on the house detail screen. It records the current offer id and logs a
 * reserve event that depends on the screen the user came from. It then either opens the login
 * dialog for a result under request code 1004, or reports the offer with the bk type and checks
 * the appointment.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.user.FastAndLoginDialog;
import com.dordezo.utils.StatisticsManager;

final class BookClickListener implements View.OnClickListener {

  final HouseInformation owner;

  BookClickListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    // Stored on the activity before any branch, so it is set even when login is required first.
    owner.pendingOfferId = owner.houseDetail.footer.offerId;
    // fromType is compared with equals, so it must be non-null; any other value logs no reserve
    // event.
    if(owner.fromType.equals("MainFrameLayout")){
      StatisticsManager.getInstance(owner);
      StatisticsManager.trackRecommendedReserve();

    }else if(owner.fromType.equals("SearchResultManage")){
      StatisticsManager.getInstance(owner);
      StatisticsManager.trackSearchReserve();
    }
    if (TextUtils.isEmpty(owner.globalApp.getToken())) {
      Intent intent = new Intent(owner, FastAndLoginDialog.class);
      owner.startActivityForResult(intent, 1004);
    } else {
      new StatisticsManager().reportOffer(owner, owner.sellId, owner.roomId,
          owner.houseDetail.footer.offerId, "bk");
      owner.checkAppointment(owner.houseDetail.footer.offerId);
    }
  }
}
