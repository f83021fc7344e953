/*
 * OK-button handler of the call dialog. It reports the offer with the tel type, then starts an
 * ACTION_CALL intent for the footer phone number under request code 321.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dordezo.utils.StatisticsManager;

final class DialPhoneListener implements View.OnClickListener {

  final CallPhoneClickListener owner;

  DialPhoneListener(final CallPhoneClickListener owner) 
  { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    new StatisticsManager().reportOffer(this.owner.owner, owner.owner.sellId,
        owner.owner.roomId, owner.owner.houseDetail.footer.offerId,
        "tel");
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:" + owner.owner.houseDetail.footer.phoneNum));
    owner.owner.startActivityForResult(intent, 321);
  }
}
