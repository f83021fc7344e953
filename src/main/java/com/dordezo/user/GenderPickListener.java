/*
 * Applies a choice from the gender menu. A non-empty row label goes into sexText and sets
 * genderIndex; an empty label shows "未设置" and leaves the index unchanged.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class GenderPickListener implements AdapterView.OnItemClickListener {
	final UserInfomationData data;
	private final Dialog dialog;
	
	GenderPickListener(UserInfomationData data, Dialog dialog) {
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		TextView textView = (TextView) arg1.findViewById(R.id.tv_sex_context);
		if (TextUtils.isEmpty(textView.getText())) {
			data.sexText.setText("未设置");
		} else {
			data.sexText.setText(textView.getText());
			// Index 1 is the first row, matching ProfileLoadCallback, which maps gender "1" to
			// index 1 and any other value to 2.
			data.genderIndex = (int) (data.sexList.getItemIdAtPosition(arg2)+1);
		}
		dialog.dismiss();
	}
}
