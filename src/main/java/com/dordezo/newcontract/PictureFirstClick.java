package com.dordezo.newcontract;

import android.view.View;

final class PictureFirstClick implements android.view.View.OnClickListener {

    PictureFirstClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onClick(View view) {
        // Deletes the first picture; the size check guards against an empty list.
        if (owner.app.pictures.size() != 0)
            owner.deleteImage(
                    (owner.app.pictures.get(0)).imageId, 0);
    }

    final NewAddPicture owner;
}
