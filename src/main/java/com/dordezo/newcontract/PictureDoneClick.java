/*
 * Confirms the picture screen: it drops every houseList entry whose selected flag is false,
 * returns RESULT_OK, and closes with the slide-right animation.
 */
package com.dordezo.newcontract;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;

final class PictureDoneClick implements android.view.View.OnClickListener {

    PictureDoneClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onClick(View view) {
        // Drop the pictures that were not uploaded
        for (int i = 0; i < owner.app.houseList.size(); i++)
            if (!(owner.app.houseList.get(i)).selected) {
                owner.app.houseList.remove(i);
                // Stepping i back after a removal keeps the next entry, which has shifted into
                // slot i, from being skipped.
                i--;
            }

        owner.setResult(Activity.RESULT_OK);
        owner.finish();
        owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    final NewAddPicture owner;
}
