/*
 * Confirms leaving registration: it sends the user to Login, forwards selected extras from the
 * registration screen's launch intent, then closes that screen with a right-slide transition.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.user.Login;

final class ExitConfirmYesListener implements View.OnClickListener {

    final ExitConfirmListener parentListener;

    ExitConfirmYesListener(ExitConfirmListener fragment) {
        parentListener = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(parentListener.step, Login.class);
        // Only launch codes 10, 8, 2, 9, 7, 3 and 4 are forwarded; a missing code reads as -1 and
        // matches none, so Login then gets no extras. Example: code 7 with an empty sellid
        // forwards just code 7.
        if (parentListener.step.getIntent().getIntExtra("code", -1) == 10
                || parentListener.step.getIntent().getIntExtra("code", -1) == 8
                || parentListener.step.getIntent().getIntExtra("code", -1) == 2
                || parentListener.step.getIntent().getIntExtra("code", -1) == 9
                || parentListener.step.getIntent().getIntExtra("code", -1) == 7
                || parentListener.step.getIntent().getIntExtra("code", -1) == 3
                || parentListener.step.getIntent().getIntExtra("code", -1) == 4) {
            if (!TextUtils.isEmpty(parentListener.step.getIntent().getStringExtra("sellid"))) {
                intent.putExtra("sellid", parentListener.step.getIntent().getStringExtra("sellid"));
            }
            intent.putExtra("code", parentListener.step.getIntent().getIntExtra("code", -1));
        }
        parentListener.step.startActivity(intent);
        parentListener.step.finish();
        // Calling overridePendingTransition right after finish sets the animation used for this
        // exit.
        parentListener.step.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
