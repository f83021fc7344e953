/*
 * Opens the house image browser at the first picture, with request code 1, but only when no
 * picture is waiting to upload and houseList is non-empty.
 */
package com.dordezo.newcontract;

import android.content.Intent;
import android.view.View;

final class PictureBrowseClick implements android.view.View.OnClickListener {

    PictureBrowseClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onClick(View view) {
        if (owner.countUnuploaded() == 0 && owner.app.houseList.size() != 0) {
            Intent intent = new Intent(owner,
                    com.dordezo.ui.rental.house.HouseImageBrowse.class);
            intent.putExtra("ID", 0);
            owner.startActivityForResult(intent, 1);
        }
    }

    final NewAddPicture owner;
}
