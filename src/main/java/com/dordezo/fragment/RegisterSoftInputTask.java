/*
 * Timer task that opens or closes the soft keyboard for one EditText of the registration screen,
 * chosen by the command passed at construction.
 */
package com.dordezo.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

final class RegisterSoftInputTask extends TimerTask {

    final UserRegisterStep3 step;
    private final EditText target;
    private final String action;

     RegisterSoftInputTask(UserRegisterStep3 fragment, EditText editText, String command) {
        step = fragment;
        target = editText;
        action = command;
    }

    @Override
    public final void run() {
        InputMethodManager ims = (InputMethodManager) target.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only "open" forces the keyboard up; every other command hides it through the field's
        // window token.
        if (action.equals("open")) {
            ims.showSoftInput(target,
                    InputMethodManager.SHOW_FORCED);
        } else {
            ims.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}
