/*
 * Once the code request succeeds, starts a 60-second countdown in one-second steps that locks the
 * GetCodeNext get-code button.
 */
package com.dordezo.withdrawdeposit;

import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class CodeSentCallback implements JsonCallback {
    final GetCodeNext next;

    CodeSentCallback(GetCodeNext getCodeNext) {
        this.next = getCodeNext;
    }

    @Override
    public final void handle(JSONObject obj) {
        new CodeCountdownTimer(this, 60000, 1000).start();
    }
}
