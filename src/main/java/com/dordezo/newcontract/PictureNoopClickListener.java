/*
 * Click listener bound to a NewAddPicture; its click body does nothing, and it keeps only the
 * owner reference.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PictureNoopClickListener implements android.view.View.OnClickListener {

    PictureNoopClickListener(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onClick(View view) {
    }

    final NewAddPicture owner;
}
