/*
 * Closes the house detail screen and plays the push-right slide as its exit transition.
 */
package com.dordezo.ui.search.house;

import android.view.View;

import com.dordezo.main.R;

final class FinishClickListener implements View.OnClickListener {

  final HouseInformation owner;

  FinishClickListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onClick(View v) {
    owner.finish();
    // Called right after finish so that the animations apply to this exit.
    owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }
}
