/*
 * Opens the tenancy selection page with a push-left animation and waits for its result under
 * request code 987. The page's current tenancyInfo goes along as a Serializable extra under the
 * key tenancyInfo.
 */
package com.dordezo.ui.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordezo.main.R;

/**
 * The listener for the tenancy.
 */
final class StepOneTenancyListener implements View.OnClickListener {
    private final StepOneApplySigning signing;

    StepOneTenancyListener(final StepOneApplySigning signing) {
        this.signing = signing;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(signing, UserSelectTenancy.class);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("tenancyInfo", signing.tenancyInfo);
        intent.putExtras(bundle);
        signing.startActivityForResult(intent, 987);
        signing.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
