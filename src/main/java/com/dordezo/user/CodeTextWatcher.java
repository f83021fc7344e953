/*
 * Watches the verification-code input of a FastAndLoginDialog. When the text is exactly six
 * characters long, it asks the dialog to post a delayed "close" action on that input.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文本改变事件
 * 
 */
final class CodeTextWatcher implements TextWatcher {

	final FastAndLoginDialog dialog;

	CodeTextWatcher(FastAndLoginDialog dialog) {
		this.dialog = dialog;
	}

	public final void afterTextChanged(Editable arg0) {
		// Only a length of exactly 6 acts. Five or seven characters do nothing.
		if (arg0.length() == 6) {
			dialog.postDelayedInput(dialog.codeInput, "close");
		}
	}

	public final void beforeTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
	}

	public final void onTextChanged(CharSequence arg0, int arg1,
			int arg2, int arg3) {
		if (arg0.length() == 6) {
			dialog.postDelayedInput(dialog.codeInput, "close");
		}
		
	}
}
