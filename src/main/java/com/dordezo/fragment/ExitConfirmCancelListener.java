/*
 * Handler for the cancel button of the exit dialog built by ExitConfirmListener; its onClick body
 * runs no code.
 */
package com.dordezo.fragment;

import android.view.View;

final class ExitConfirmCancelListener implements View.OnClickListener {

    final ExitConfirmListener parentListener;

    ExitConfirmCancelListener(ExitConfirmListener fragment) {
        parentListener = fragment;
    }

    @Override
    public final void onClick(View v) {

    }
}
