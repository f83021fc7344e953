/*
 * Opens the house information page for the contract's listing when the house area is tapped,
 * passing its sellid and roomId. It does this only when the preview page does not have
 * onClickDetail set.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

/**
 * The listener for clicking the house area.
 */
final class StepThreeHouseClickListener implements View.OnClickListener {
    private final StepThreePaymentPreview preview;

    StepThreeHouseClickListener(final StepThreePaymentPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void onClick(final View view) {
        // When onClickDetail is true, the tap does nothing.
        if (!preview.onClickDetail) {
            final Intent intent = new Intent(preview, HouseInformation.class);
            intent.putExtra("sellid", preview.houseInfo.sellId);
            intent.putExtra("roomId", preview.houseInfo.roomId);
            preview.startActivity(intent);
            preview.overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);
        }
    }
}
