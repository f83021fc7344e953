/*
 * A long press on any grid item toggles delete mode for the whole grid; the pressed position is
 * ignored. The toggle keeps isSelecting, the button label and the adapter's mode in step, and it
 * runs only when there are no pending uploads and houseList is non-empty.
 */
package com.dordezo.newcontract;

import android.view.View;
import android.widget.AdapterView;

final class PictureEditToggleItemLongClick implements android.widget.AdapterView.OnItemLongClickListener {

    PictureEditToggleItemLongClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> adapterview, View view,
            int i, long l) {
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
        // Returns true even when nothing was toggled.
        return true;
    }

    final NewAddPicture owner;
}
