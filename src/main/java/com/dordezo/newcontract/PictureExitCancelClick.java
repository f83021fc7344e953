/*
 * Cancel-button handler for the exit confirmation built by PictureExitClick; its click body does
 * nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PictureExitCancelClick implements android.view.View.OnClickListener {

    PictureExitCancelClick(PictureExitClick pictureexitclick) {
        owner = pictureexitclick;
    }

    @Override
    public final void onClick(View view) {
    }

    final PictureExitClick owner;
}
