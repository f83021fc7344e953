/*
 * Moves from FastLogin to the password Login screen, but only when FastLogin was opened with a
 * non-empty fromLogin extra; otherwise the click does nothing. It forwards the code extra for the
 * listed codes, the sellid when present, and the typed phone when it is 11 characters, then
 * finishes FastLogin with a right-slide animation.
 */
package com.dordezo.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;

final class SwitchToLoginClickListener implements OnClickListener {
    final FastLogin login;

    SwitchToLoginClickListener(FastLogin fastLogin) {
        this.login = fastLogin;
    }

    public final void onClick(View v) {
        if (!TextUtils.isEmpty(this.login.getIntent().getStringExtra("fromLogin"))) {
            Intent intent = new Intent(this.login, Login.class);
            // Codes 2, 3, 4, 7, 8, 9 and 10 are forwarded. The -1 default or any other code is
            // dropped, so Login gets no code extra.
            if (this.login.getIntent().getIntExtra("code", -1) == 10 || this.login.getIntent().getIntExtra("code", -1) == 8
                    || this.login.getIntent().getIntExtra("code", -1) == 2 || this.login.getIntent().getIntExtra("code", -1) == 9
                    || this.login.getIntent().getIntExtra("code", -1) == 7 || this.login.getIntent().getIntExtra("code", -1) == 3
                    || this.login.getIntent().getIntExtra("code", -1) == 4) {
                // sellid is copied only inside this branch, so it is lost for codes outside the
                // list.
                if (!TextUtils.isEmpty(this.login.getIntent().getStringExtra("sellid"))) {
                    intent.putExtra("sellid", this.login.getIntent().getStringExtra("sellid"));
                }
                intent.putExtra("code", this.login.getIntent().getIntExtra("code", -1));
            }
            // A partial number, such as 10 digits, is not carried over to Login.
            if (this.login.phoneInput.getText().toString().length() == 11) {
                intent.putExtra("user_name", this.login.phoneInput.getText().toString());
            }
            // Login is started before FastLogin finishes, and the right-slide pair animates the
            // switch.
            this.login.startActivity(intent);
            this.login.finish();
            this.login.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
