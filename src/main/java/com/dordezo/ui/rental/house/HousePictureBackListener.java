/*
 * Handles back on the picture step: if pictures are still waiting to upload it asks whether to
 * discard them, otherwise it closes with RESULT_CANCELED.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.widgets.MAlertDialog;

final class HousePictureBackListener implements View.OnClickListener {
	final StepHousePicture picture;

	HousePictureBackListener(StepHousePicture picture) {
		super();
		this.picture = picture;
	}

	@Override
	public final void onClick(View v) {
		int count = picture.countUnuploaded();
		// Any unuploaded picture routes through the dialog, whose confirm and cancel listeners get
		// this listener to reach the picture step.
		if (count != 0) {
			new MAlertDialog(picture).builder()
				.setPositiveButton("确定", new HousePictureDiscardConfirmListener(this))
				.setNegativeButton("取消", new HousePictureDiscardCancelListener(this))
				.setMsg("还有" + picture.countUnuploaded() + "张没有上传\n是否取消上传？").show();

		} else {
			picture.setResult(Activity.RESULT_CANCELED);
			picture.finish();
			picture.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
	}
}
