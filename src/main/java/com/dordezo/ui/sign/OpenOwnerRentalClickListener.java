/*
 * Opens OwnerRentalInfo using the contract code from houseInfo, not the activity's own
 * contractCode field, plus a type extra fixed to rent, then slides left. houseInfo must be set
 * before a tap.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.OwnerRentalInfo;

final class OpenOwnerRentalClickListener implements View.OnClickListener
{
  final StepTwoLandlordAffirm affirm;

  OpenOwnerRentalClickListener(StepTwoLandlordAffirm affirm)
  {
    this.affirm = affirm;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(affirm, OwnerRentalInfo.class);
    intent.putExtra("contract_code", affirm.houseInfo.contractCode);
    intent.putExtra("type", "rent");
    affirm.startActivity(intent);
    affirm.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
