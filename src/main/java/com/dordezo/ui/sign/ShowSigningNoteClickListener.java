/*
 * Shows the signing explanation from R.string.oneApplySigning in a titled AlertDialog. The dialog
 * is stored in affirm.loadingDialog so SigningNoteDismissListener can close it, replacing whatever
 * that field held.
 */
package com.dordezo.ui.sign;

import android.app.AlertDialog;
import android.view.View;

import com.dordezo.main.R;

final class ShowSigningNoteClickListener implements View.OnClickListener
{
  final StepTwoLandlordAffirm affirm;

  ShowSigningNoteClickListener(StepTwoLandlordAffirm affirm)
  {
    this.affirm = affirm;
  }

  @Override
  public final void onClick(View view)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(affirm);
    builder.setMessage(affirm.getResources().getString(R.string.oneApplySigning)).setPositiveButton("我知道了", new SigningNoteDismissListener(this));
    affirm.loadingDialog = builder.create();
    affirm.loadingDialog.setTitle("说明");
    affirm.loadingDialog.show();
  }
}
