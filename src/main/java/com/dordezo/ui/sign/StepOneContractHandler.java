/*
 * After the contract is submitted, opens the payment preview page for the new contract code and
 * passes the house information. It then finishes the signing page with a push-left animation.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;

import com.dordezo.main.R;
import com.dordezo.utils.JsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callback for handling the contract submission.
 */
final class StepOneContractHandler implements JsonCallback {
    final StepOneApplySigning signing;

    StepOneContractHandler(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void handle(final JSONObject response) {
        final Intent itent = new Intent(signing, StepThreePaymentPreview.class);
        try {
            // If contract_code is missing, getString throws before any extra is added. The preview
            // page then starts with no contract code and no house information.
            itent.putExtra("contract_code",
                    response.getString("contract_code"));
            // The code is also written into houseInfo before that object is serialized into the
            // bundle.
            signing.houseInfo.contractCode = response.getString("contract_code");
            itent.putExtra("isOnClickDetail", true);
            final Bundle bundle = new Bundle();
            bundle.putSerializable("houseInfo", signing.houseInfo);
            itent.putExtras(bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        signing.startActivity(itent);

        // Finish the page.
        signing.finish();
        signing.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
