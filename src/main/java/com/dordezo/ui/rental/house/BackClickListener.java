/*
 * Closes the HousingManage activity on click and plays the right-push transition, which mirrors
 * the left-push used when editors are opened.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

import com.dordezo.main.R;

final class BackClickListener implements View.OnClickListener {
    final HousingManage housingManage;

    BackClickListener(HousingManage housingManage) {
        this.housingManage = housingManage;
    }

    @Override
    public final void onClick(View v) {
        housingManage.finish();
        housingManage.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
