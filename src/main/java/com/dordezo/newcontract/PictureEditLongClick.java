/*
 * Long press that toggles delete mode on the picture grid, changing isSelecting, the edit button's
 * label and the adapter's mode together. It acts only when nothing is waiting to upload and
 * houseList has entries.
 */
package com.dordezo.newcontract;

import android.view.View;

final class PictureEditLongClick implements android.view.View.OnLongClickListener {

    PictureEditLongClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final boolean onLongClick(View view) {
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
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    final NewAddPicture owner;
}
