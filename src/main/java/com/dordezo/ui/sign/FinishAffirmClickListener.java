/*
 * Closes StepTwoLandlordAffirm; overridePendingTransition is called right after finish so the
 * right-slide animation replaces the default exit.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class FinishAffirmClickListener implements View.OnClickListener
{
  final StepTwoLandlordAffirm affirm;

  FinishAffirmClickListener(StepTwoLandlordAffirm affirm)
  {
    this.affirm = affirm;
  }

  @Override
  public final void onClick(View view)
  {
    affirm.finish();
    affirm.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
