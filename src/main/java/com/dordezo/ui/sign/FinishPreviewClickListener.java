/*
 * Closes StepThreePaymentPreview; the transition call comes immediately after finish so the
 * right-slide animation applies to this exit.
 */
package com.dordezo.ui.sign;

import android.view.View;

import com.dordezo.main.R;

final class FinishPreviewClickListener implements View.OnClickListener
{
  final StepThreePaymentPreview preview;

  FinishPreviewClickListener(StepThreePaymentPreview preview)
  {
    this.preview = preview;
  }

  @Override
  public final void onClick(View view)
  {
    preview.finish();
    preview.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
