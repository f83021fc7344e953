/*
 * Handles the three-row menu for a certificate photo. Item id 0 opens ShowPaperImg for the current
 * side, 1 starts a gallery pick with request code 1, and 2 calls takePhoto. The dialog closes
 * after every tap, including ids outside 0 to 2.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.dordezo.utils.ShowPaperImg;

final class CertPhotoPickItemListener implements
		AdapterView.OnItemClickListener {
	final UserInfomationData data;
	private final Dialog dialog;

	CertPhotoPickItemListener(UserInfomationData data, Dialog dialog) {
		this.data = data;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (data.paperList.getItemIdAtPosition(arg2) == 0) {
			Intent intent = new Intent();
			intent.putExtra("userData", "userData");
			// paperSide sets the "type" extra. A value other than front or back sends no type at
			// all.
			if (data.paperSide.equals("front")) {
				intent.putExtra("type", "front");
			}
			if (data.paperSide.equals("back")) {
				intent.putExtra("type", "back");
			}
			intent.setClass(data, ShowPaperImg.class);
			data.startActivity(intent);
		} else if (data.paperList.getItemIdAtPosition(arg2) == 1) {
			Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			data.startActivityForResult(intent, 1);
		} else if (data.paperList.getItemIdAtPosition(arg2) == 2) {
			data.takePhoto();
		}
		dialog.dismiss();
	}
}
