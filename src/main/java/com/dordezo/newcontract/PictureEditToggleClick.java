/*
 * Click version of the delete-mode toggle: it flips isSelecting, sets the edit button's label to
 * match, and passes the new mode to the grid adapter. Nothing happens while pictures wait to
 * upload or while houseList is empty.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PictureEditToggleClick implements android.view.View.OnClickListener {

    PictureEditToggleClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onClick(View view) {
        if (owner.countUnuploaded() == 0 && owner.app.houseList.size() != 0)
            if (!owner.isSelecting) {
                owner.editButton
                        .setText("\u5B8C\u6210");
                owner.isSelecting = true;
                owner.gridAdapter.setDeleteMode(owner.isSelecting);
            } else {
                owner.editButton.setText("\u7F16\u8F91");
                owner.isSelecting = false;
                owner.gridAdapter.setDeleteMode(owner.isSelecting);
            }
    }

    final NewAddPicture owner;
}
