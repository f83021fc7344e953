/*
 * Fills the signing page from the rent contract info response. The contract status is parsed and
 * the views are refreshed. The complete flag then decides whether the personal info row shows the
 * renter's name as set or asks for it to be completed.
 */
package com.dordezo.ui.sign;

import com.dordezo.main.R;
import com.dordezo.model.ContractStatus;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

/**
 * The rent contract info callback.
 */
final class StepOneApplyInfoHandler implements JsonCallback {
    private final StepOneApplySigning signing;

    StepOneApplyInfoHandler(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void handle(final JSONObject response) {
        signing.landlordInfo = ContractStatus.parse(response);

        signing.refreshViews();

        // optInt gives 0 when complete is absent, which takes the incomplete branch. The
        // isFirstLoad value set here gates submission in StepOneSubmitListener.
        final int complete = response.optInt("complete");
        if (complete == 1) {
            signing.personalInfo.setText(signing.landlordInfo.renterName);
            signing.houseInfo.renterName = signing.landlordInfo.renterName;
            signing.personalState.setTextColor(signing.getResources()
                    .getColor(R.color.pay_have_set));
            signing.personalState.setText("已设置");
            signing.isFirstLoad = true;
        } else {
            signing.isFirstLoad = false;
            signing.personalState.setText("待完善");
            signing.personalInfo.setText(signing.getResources().getString(R.string.personal_info));
        }
    }
}
