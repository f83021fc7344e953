/*
 * Shows the code field's cursor only when it gains focus after GetCodeNext's codeEditClicked flag
 * is set; any other focus change leaves the cursor as it is.
 */
package com.dordezo.withdrawdeposit;

import android.view.View;

final class CodeFocusListener implements View.OnFocusChangeListener {
    final GetCodeNext next;

    CodeFocusListener(GetCodeNext getCodeNext) {
        this.next = getCodeNext;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && next.codeEditClicked) {
            next.codeEdit.setCursorVisible(true);
        }
    }
}
