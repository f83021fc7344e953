/*
 * Back action for the picture screen. When pictures are still waiting to upload, it asks for
 * confirmation, showing their count, and leaves the closing to PictureExitConfirmClick. Otherwise
 * it closes at once.
 */
package com.dordezo.newcontract;

import android.view.View;

import com.dordezo.main.R;
import com.dordezo.widgets.MAlertDialog;

final class PictureExitClick implements android.view.View.OnClickListener {

    PictureExitClick(NewAddPicture newaddpicture) {
        owner = newaddpicture;
    }

    @Override
    public final void onClick(View view) {
        if (owner.countUnuploaded() != 0)
            (new MAlertDialog(owner)).builder()
                    .setPositiveButton("\u786E\u5B9A", new PictureExitConfirmClick(this))
                    .setNegativeButton("\u53D6\u6D88", new PictureExitCancelClick(this))
                    .setMsg((new StringBuilder("\u8FD8\u6709"))
                            .append(owner.countUnuploaded())
                            .append("\u5F20\u6CA1\u6709\u4E0A\u4F20")
                            .append('\n')
                            .append("\u662F\u5426\u53D6\u6D88\u4E0A\u4F20\uFF1F")
                            .toString()).show();
        else {
            // A result code of 0 equals Activity.RESULT_CANCELED, unlike the RESULT_OK that the
            // confirmed exit returns.
            owner.setResult(0);
            owner.finish();
            owner.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    final NewAddPicture owner;
}
