/*
 * Handles the sign tap on the house detail screen. Unless it is a rapid click, it logs a sign
 * event. It then opens the login dialog under request code 1003 when there is no token, or reports
 * the offer with the sign type and checks whether the house can be rented.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.user.FastAndLoginDialog;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class SignClickListener implements View.OnClickListener {

  final HouseInformation owner;

  SignClickListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    // Set before the rapid-click check, so a skipped click still records the offer id.
    owner.pendingOfferId = owner.houseDetail.footer.offerId;
    if (!PayUtils.isRapidClick()) {
      StatisticsManager.getInstance(owner);
      StatisticsManager.trackSign();
      if (TextUtils.isEmpty(owner.globalApp.getToken())) {
        Intent intent = new Intent(owner, FastAndLoginDialog.class);
        owner.startActivityForResult(intent, 1003);
      } else {
        new StatisticsManager().reportOffer(owner, owner.sellId, owner.roomId,
            owner.houseDetail.footer.offerId, "sign");
        owner.checkCanRent();
      }
    }
  }
}
