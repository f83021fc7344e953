/*
 * Applies a choice from the certificate type menu: the row's label goes into paperTypeText, its
 * index goes into paperTypeIndex, and the dialog closes.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.main.R;

final class CertTypePickListener implements AdapterView.OnItemClickListener {
	final UserInfomationData data;
	private final Dialog dialog;
	
	CertTypePickListener(UserInfomationData data, Dialog dialog) {
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		TextView textView = (TextView) arg1.findViewById(R.id.tv_type_context);
		// An empty label shows "未设置" (not set) and leaves paperTypeIndex unchanged.
		if(textView.getText().equals("")){
			data.paperTypeText.setText("未设置");
		}else{
			data.paperTypeText.setText(textView.getText());
			// Item id 0 becomes index 1, which matches the 1-based certType that
			// ProfileLoadCallback reads and the save listeners send.
			data.paperTypeIndex = (int) (data.paperTypeList.getItemIdAtPosition(arg2) + 1);
		}
		dialog.dismiss();
	}
}
