/*
 * Timer task that opens or hides the soft keyboard for one EditText of FastAndLoginDialog. Mode
 * "open" shows it, and any other string hides it.
 */
package com.dordezo.user;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class ShowSoftInputTask extends TimerTask {
    final FastAndLoginDialog dialog;
    private final String mode;
    private final EditText text;

    ShowSoftInputTask(FastAndLoginDialog fastAndLoginDialog, EditText editText, String str) {
        this.dialog = fastAndLoginDialog;
        this.text = editText;
        this.mode = str;
    }

    public final void run() {
        // The input method manager comes from the field's own context.
        InputMethodManager imm = (InputMethodManager) this.text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // mode must not be null, since equals is called on it.
        if (this.mode.equals("open")) {
            imm.showSoftInput(this.text, InputMethodManager.SHOW_FORCED);
        } else {
            // Hiding uses the field's window token, so the field must be attached to a window.
            imm.hideSoftInputFromWindow(this.text.getWindowToken(), 0);
        }
    }
}
