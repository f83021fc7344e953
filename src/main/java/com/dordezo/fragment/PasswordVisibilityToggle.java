/*
 * Toggles between plain and masked display of the UserRegisterStep3 password field, updating the
 * switch image and label to match, with the pwdVisible flag recording which branch the next click
 * takes.
 */
package com.dordezo.fragment;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dordezo.main.R;

/**
 * Click handler of the text-display switch image: shows or hides the
 * user's password.
 */
final class PasswordVisibilityToggle implements View.OnClickListener {

    final UserRegisterStep3 step;

    PasswordVisibilityToggle(UserRegisterStep3 fragment) {
        step = fragment;
    }

    @Override
    public final void onClick(View v) {
        // When pwdVisible is true the text is unmasked; the flag is flipped afterwards, so the
        // following click masks it again.
        if (step.pwdVisible) {
            step.pwdInput.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            step.switchImage.setImageDrawable(step.getResources().getDrawable(R.drawable.showpwd));
            step.showPwdText.setText("隐藏密码");
        } else {
            step.pwdInput.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            step.switchImage.setImageDrawable(step.getResources().getDrawable(R.drawable.hidepwd));
            step.showPwdText.setText("显示密码");
        }

        step.pwdVisible = !step.pwdVisible;
        // postInvalidate requests a redraw so the new transformation shows.
        step.pwdInput.postInvalidate();

        // keep the cursor at the end of the text
        CharSequence text = step.pwdInput.getText();
        // EditText.getText returns an Editable, which is Spannable, so this test normally passes
        // and the cast holds.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }

    }
}
