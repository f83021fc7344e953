/*
 * Handles a successful registration reply without reading the JSON: it opens Login with the
 * registered phone as user_name, forwards selected launch extras, shows a toast, and closes the
 * registration screen with a left slide.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.user.Login;
import com.dordezo.utils.JsonCallback;

import org.json.JSONObject;

final class RegisterResponseCallback implements JsonCallback {

    final RegisterSubmitListener submitListener;

    RegisterResponseCallback(RegisterSubmitListener listener) {
        submitListener = listener;
    }

    public final void handle(JSONObject jsonObject) {
        Intent intent1 = new Intent();
        intent1.putExtra("user_name",
                submitListener.step.intent.getStringExtra("phone"));
        // Only launch codes 10, 8, 2, 9, 7, 3 and 4 forward the code and any non-empty sellid; an
        // absent code reads as -1, so e.g. code 5 or none leaves only user_name.
        if (submitListener.step.getIntent().getIntExtra("code", -1) == 10
                || submitListener.step.getIntent().getIntExtra("code", -1) == 8
                || submitListener.step.getIntent().getIntExtra("code", -1) == 2
                || submitListener.step.getIntent().getIntExtra("code", -1) == 9
                || submitListener.step.getIntent().getIntExtra("code", -1) == 7
                || submitListener.step.getIntent().getIntExtra("code", -1) == 3
                || submitListener.step.getIntent().getIntExtra("code", -1) == 4) {
            if (!TextUtils.isEmpty(submitListener.step.getIntent().getStringExtra("sellid"))) {
                intent1.putExtra("sellid", submitListener.step.getIntent().getStringExtra("sellid"));
            }
            intent1.putExtra("code", submitListener.step.getIntent().getIntExtra("code", -1));
        }

        intent1.setClass(submitListener.step, Login.class);
        // Login is started before the toast and finish; the animation set right after finish
        // applies to this transition.
        submitListener.step.startActivity(intent1);
        Toast.makeText(submitListener.step, "注册成功，请重新登录",
                Toast.LENGTH_LONG).show();
        submitListener.step.finish();
        submitListener.step.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
