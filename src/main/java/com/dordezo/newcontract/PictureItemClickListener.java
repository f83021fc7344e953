/*
 * Opens the house image browser at the tapped grid position, with request code 1, unless pictures
 * are still waiting to upload.
 */
package com.dordezo.newcontract;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PictureItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    PictureItemClickListener(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i,
            long l) {
        if (owner.countUnuploaded() == 0) {
            Intent intent = new Intent(owner,
                    com.dordezo.ui.rental.house.HouseImageBrowse.class);
            // The grid position goes out unchanged as the ID extra, just as PictureBrowseClick
            // sends 0 for the first picture.
            intent.putExtra("ID", i);
            owner.startActivityForResult(intent, 1);
        }
    }

    final NewAddPicture owner;
}
