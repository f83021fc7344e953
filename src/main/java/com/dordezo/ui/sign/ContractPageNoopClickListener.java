/*
 * Click listener holding a StepThreeCancelListener reference; onClick is empty, so a tap does
 * nothing here.
 */
package com.dordezo.ui.sign;

import android.view.View;

final class ContractPageNoopClickListener implements View.OnClickListener
{
  final StepThreeCancelListener page;

  ContractPageNoopClickListener(StepThreeCancelListener listener)
  {
    page = listener;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
