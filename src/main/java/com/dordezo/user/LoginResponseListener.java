/*
 * Completes a password login for LoginClickListener. It stores the reply's uid, token and avatar
 * on the app object and saves them with the phone and gender to prefs. It then shows a toast,
 * dismisses the held dialog and finishes FastAndLoginDialog with RESULT_OK.
 */
package com.dordezo.user;

import android.app.Activity;
import android.widget.Toast;

import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class LoginResponseListener implements JsonCallback {
    final LoginClickListener parent;

    LoginResponseListener(LoginClickListener loginClickListener) {
        this.parent = loginClickListener;
    }

    @Override
    public final void handle(JSONObject response) {
        // Reply fields are read with optString, so a missing key becomes an empty string instead
        // of an exception.
        this.parent.dialog.app.setUid(response.optString("uid"));
        this.parent.dialog.app.setToken(response.optString("token"));
        this.parent.dialog.app.personPhoto = response.optString("avatar");
        // userName is the phone typed in the dialog, the same value sent as login_name.
        this.parent.dialog.app.userName = this.parent.dialog.telInput.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("uid", this.parent.dialog.app.getUid());
        map.put("userName", this.parent.dialog.telInput.getText().toString());
        map.put("token", this.parent.dialog.app.getToken());
        map.put("gender", response.optString("gender"));
        map.put("personPhoto", this.parent.dialog.app.personPhoto);
        this.parent.dialog.prefs.saveAll(map);
        Toast.makeText(this.parent.dialog, "登录成功!", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller the login succeeded.
        this.parent.dialog.setResult(Activity.RESULT_OK);
        // The dialog is dismissed before the activity is finished.
        this.parent.dialog.dialog.dismiss();
        this.parent.dialog.finish();
    }
}
