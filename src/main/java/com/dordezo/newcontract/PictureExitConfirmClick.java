/*
 * Confirmed exit from the picture screen. It reaches NewAddPicture through the PictureExitClick
 * that built the dialog, drops unselected houseList entries, returns RESULT_OK and closes.
 */
package com.dordezo.newcontract;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;

final class PictureExitConfirmClick implements android.view.View.OnClickListener {

    PictureExitConfirmClick(PictureExitClick pictureexitclick) {
        owner = pictureexitclick;
    }

    @Override
    public final void onClick(View view) {
        // Drop the pictures that were not uploaded
        for (int i = 0; i < owner.owner.app.houseList.size(); i++)
            if (!(owner.owner.app.houseList.get(i)).selected) {
                owner.owner.app.houseList.remove(i);
                // Decrementing i after a removal re-checks the slot that the next entry shifted
                // into.
                i--;
            }

        owner.owner.setResult(Activity.RESULT_OK);
        owner.owner.finish();
        owner.owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final PictureExitClick owner;
}
