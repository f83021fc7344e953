/*
 * Asks NewAddPicture to delete the first picture, passing its label and index 0; an empty
 * houseList makes it do nothing.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PictureFirstClick implements android.view.View.OnClickListener {

    PictureFirstClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onClick(View view) {
        if (owner.app.houseList.size() != 0)
            owner.deleteImage(
                    (owner.app.houseList.get(0)).label, 0);
    }

    final NewAddPicture owner;
}
