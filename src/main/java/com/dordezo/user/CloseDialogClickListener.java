/*
 * Closes the login dialog by first dismissing the dialog held by FastAndLoginDialog and then
 * finishing that activity.
 */
package com.dordezo.user;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseDialogClickListener implements OnClickListener {
    final FastAndLoginDialog dialog;

    CloseDialogClickListener(FastAndLoginDialog fastAndLoginDialog) {
        this.dialog = fastAndLoginDialog;
    }

    public final void onClick(View v) {
        this.dialog.dialog.dismiss();
        this.dialog.finish();
    }
}
