/*
 * Completes a code login for LoginClickListener in fastLogin mode. It stores the reply's uid,
 * token and avatar on the app object, saves them with the typed phone and gender to prefs, shows a
 * success toast and closes FastAndLoginDialog with RESULT_OK.
 */
package com.dordezo.user;

import android.app.Activity;
import android.widget.Toast;

import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class QuickLoginResponseListener implements JsonCallback {
    final LoginClickListener parent;

    QuickLoginResponseListener(LoginClickListener loginClickListener) {
        this.parent = loginClickListener;
    }

    @Override
    public final void handle(JSONObject response) {
        // optString turns a missing reply field into an empty string rather than an error.
        this.parent.dialog.app.setUid(response.optString("uid"));
        this.parent.dialog.app.setToken(response.optString("token"));
        this.parent.dialog.app.personPhoto = response.optString("avatar");
        // The user name comes from telInput, not from the reply.
        this.parent.dialog.app.userName = this.parent.dialog.telInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("uid", this.parent.dialog.app.getUid());
        map.put("userName", this.parent.dialog.telInput.getText().toString());
        map.put("token", this.parent.dialog.app.getToken());
        map.put("gender", response.optString("gender"));
        map.put("personPhoto", this.parent.dialog.app.personPhoto);
        // Only these five keys are persisted; the avatar goes both to the app object and to prefs
        // under personPhoto.
        this.parent.dialog.prefs.saveAll(map);
        Toast.makeText(this.parent.dialog, "登录成功!", Toast.LENGTH_SHORT).show();
        // The held dialog is dismissed before finish.
        this.parent.dialog.setResult(Activity.RESULT_OK);
        this.parent.dialog.dialog.dismiss();
        this.parent.dialog.finish();
    }
}
