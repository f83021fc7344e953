/*
 * Handles the back button on ModifyPwd. It chooses between the forced-change dialog, closing at
 * once, or the discard prompt, depending on the "simple" extra and the three password fields.
 */
package com.dordezo.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dordezo.main.R;

final class BackClickListener implements View.OnClickListener {
    final ModifyPwd owner;

    BackClickListener(ModifyPwd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A non-empty "simple" extra takes precedence over the field check. Only the exact value
        // "simple" shows the dialog; any other non-empty value matches neither branch, so the tap
        // does nothing.
        if (!TextUtils.isEmpty(this.owner.intent.getStringExtra("simple"))) {
            if (this.owner.intent.getStringExtra("simple")
                    .equals("simple")) {
                this.owner.dialog
                        .builder()
                        .setFirstButton("取消",
                                new SimpleCancelClickListener(this))
                        .setSecondButton("确定",
                                new SimpleConfirmClickListener(this))
                        .setMessage("放弃修改将不能登录，\n是否继续？").show();
            }
        } else if (TextUtils.isEmpty(this.owner.oldPwdInput
                .getText().toString())
                && TextUtils.isEmpty(this.owner.newPwdInput.getText()
                .toString())
                && TextUtils.isEmpty(this.owner.surePwdInput.getText()
                .toString())) {
            // Reached only when there is no "simple" extra and all three fields are empty, so
            // there is nothing to discard and the screen closes without asking.
            this.owner.finish();
            this.owner.overridePendingTransition(
                    R.anim.push_right_in,
                    R.anim.push_right_out);
        } else {
            // Any typed text leads here. In this dialog confirm is the first button, whereas the
            // simple dialog puts cancel first.
            this.owner.dialog
                    .builder()
                    .setFirstButton("确定",
                            new ExitConfirmClickListener(this))
                    .setSecondButton("取消",
                            new ExitCancelClickListener(this))
                    .setMessage("是否放弃修改？").show();
        }

    }
}
