package com.dordezo.utils;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS inbox and fills the verification code (the first 6-digit number of the newest
 * message) into the code field.
 */
public final class SMSObserver extends ContentObserver {

	private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");
	private final Activity activity;
	private final EditText codeInput;

	public SMSObserver(Handler handler, Activity activity, EditText codeInput) {
		super(handler);
		this.activity = activity;
		this.codeInput = codeInput;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "body" }, null, null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				String body = cursor.getString(cursor.getColumnIndex("body"));
				Matcher matcher = CODE.matcher(body == null ? "" : body);
				if (matcher.find()) {
					codeInput.setText(matcher.group());
					codeInput.setSelection(codeInput.getText().length());
				}
			}
		} catch (SecurityException e) {
			// No permission to read SMS: the code is typed by hand.
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
