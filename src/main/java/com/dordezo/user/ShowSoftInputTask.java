package com.dordezo.user;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Shows or hides the keyboard for one field when the Timer fires. "open" shows it, and any other
 * mode hides it.
 */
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
        InputMethodManager imm = (InputMethodManager) this.text.getContext().getSystemService("input_method");
        if (this.mode.equals("open")) {
            // 2 is InputMethodManager.SHOW_FORCED.
            imm.showSoftInput(this.text, 2);
        } else {
            imm.hideSoftInputFromWindow(this.text.getWindowToken(), 0);
        }
    }
}
