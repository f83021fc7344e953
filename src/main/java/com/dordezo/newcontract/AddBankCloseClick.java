/*
 * Click handler for the close action on NewAddBank; a click only applies the slide-right pending
 * transition to the owning screen.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;

final class AddBankCloseClick implements android.view.View.OnClickListener {

    AddBankCloseClick(NewAddBank newaddbank) {
        owner = newaddbank;
    }

    @Override
    public final void onClick(View view) {
        owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final NewAddBank owner;
}
