/*
 * Applies a choice from the profession menu. The row label goes into professionText and the
 * 1-based index goes into professionIndex. An empty label shows "未设置" (not set), and the dialog
 * always closes.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class JobPickListener implements AdapterView.OnItemClickListener {
	final UserInfomationData data;
	
	private final Dialog dialog;

	JobPickListener(UserInfomationData data, Dialog dialog) {
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		TextView textView2 = (TextView) arg1.findViewById(R.id.tv_pre_context);
		if (TextUtils.isEmpty(textView2.getText())) {
			data.professionText.setText("未设置");
		} else {
			data.professionText.setText(textView2.getText());
			// Item id 0 becomes 1, the same numbering as "jobs", which ProfileLoadCallback reads
			// through professionOptions[jobs - 1].
			data.professionIndex = (int) (data.professionList.getItemIdAtPosition(arg2) + 1);
		}
		dialog.dismiss();
	}
}
