/*
 * Handles the phone button of an offer row; the row index is the ImageView's Integer tag. With a
 * login token, the offer is reported as a "tel" contact with the house's sell and room ids, then
 * its phone number is dialled. Without a token, the login dialog is started without waiting for a
 * result.
 */
package com.dordezo.ui.search.house;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dordezo.user.FastAndLoginDialog;
import com.dordezo.utils.PayUtils;
import com.dordezo.utils.StatisticsManager;

final class PhoneCallClickListener implements View.OnClickListener {
    final HouseInformation owner;
    /**
     * Its tag holds the offer's index in houseDetail.offers.
     */
    private final ImageView tagImageView;

    PhoneCallClickListener(HouseInformation paramHouseInformation, ImageView paramImageView) {
        this.owner = paramHouseInformation;
        this.tagImageView = paramImageView;
    }

    @Override
    public final void onClick(View paramView) {
        int indexTag = ((Integer) this.tagImageView.getTag()).intValue();

        if (indexTag <= this.owner.houseDetail.offers.size()) {
            if (!TextUtils.isEmpty(this.owner.globalApp.getToken())) {
                new StatisticsManager().reportOffer(this.owner, this.owner.sellId, this.owner.roomId, this.owner.houseDetail.offers.get(indexTag).id, "tel");
                PayUtils.dial(this.owner.houseDetail.offers.get(indexTag).phone, this.owner);
            } else {
                Intent callPhoneIntent = new Intent(this.owner, FastAndLoginDialog.class);
                this.owner.startActivity(callPhoneIntent);
            }
        }
    }
}
