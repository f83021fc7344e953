/*
 * Opens HouseInformation for the house on StepTwoLandlordAffirm, passing houseInfo.sellId under
 * the sellid extra and sliding left. houseInfo must be set before a tap.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

final class OpenHouseInfoClickListener implements View.OnClickListener
{
  final StepTwoLandlordAffirm affirm;

  OpenHouseInfoClickListener(StepTwoLandlordAffirm affirm)
  {
    this.affirm = affirm;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(affirm, HouseInformation.class);
    intent.putExtra("sellid", affirm.houseInfo.sellId);
    affirm.startActivity(intent);
    affirm.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
