/*
 * Handles a tap on an offer row of a HouseInformation screen. It reads the row index from the
 * ImageView's tag and stores that offer's id as pending. If the app holds a login token, it checks
 * an appointment for the offer. Otherwise it opens the login dialog for a result with request code
 * 1004.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dordezo.user.FastAndLoginDialog;

final class AgencyItemClickListener implements View.OnClickListener {
    final HouseInformation owner;
    private final ImageView tagImageView;

    AgencyItemClickListener(HouseInformation paramHouseInformation, ImageView paramImageView) {
        this.owner = paramHouseInformation;
        this.tagImageView = paramImageView;
    }

    @Override
    public final void onClick(View paramView) {
        // The tag must hold an Integer. A missing tag makes the unboxing throw, and a tag of
        // another type fails the cast.
        int indexTag = ((Integer) this.tagImageView.getTag()).intValue();

        if (indexTag <= this.owner.houseDetail.offers.size()) {
            // The pending id is stored before the token check, so it is set on both the
            // appointment path and the login path.
            this.owner.pendingOfferId = this.owner.houseDetail.offers.get(indexTag).id;

            if (!TextUtils.isEmpty(this.owner.globalApp.getToken())) {
                this.owner.checkAppointment(this.owner.houseDetail.offers.get(indexTag).id);
            } else {
                Intent callPhoneIntent = new Intent(this.owner, FastAndLoginDialog.class);
                this.owner.startActivityForResult(callPhoneIntent, 1004);
            }
        }
    }
}
