/*
 * Fills the profile editing screen from a loaded profile JSON and sets the index fields that the
 * save listeners later send back. Numeric fields are 1-based, with 0 meaning unset; string fields
 * that are empty mean unset. Certificate images that are already present mark their side as
 * uploaded.
 */
package com.dordezo.user;

import android.text.TextUtils;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class ProfileLoadCallback implements JsonCallback {
	final UserInfomationData data;
	
	ProfileLoadCallback(UserInfomationData data) {
		this.data = data;
	}

	@Override
	public final void handle(JSONObject json) {
		data.nameEdit.setText(json.optString("name"));
		// The name is mirrored into app.userProfile so that other screens see the same value.
		data.app.userProfile.name = data.nameEdit.getText().toString();

		if (TextUtils.isEmpty(json.optString("gender"))) {
			data.sexText.setText("未设置");
		} else {
			// Only "1" counts as 男 (male). Any other non-empty value becomes 女 (female) with index
			// 2.
			if (json.optString("gender").equals("1")) {
				data.sexText.setText("男");
				data.genderIndex = 1;
			} else {
				data.sexText.setText("女");
				data.genderIndex = 2;
			}
		}
		if (json.optInt("education") == 0) {
			data.degreeText.setText("未设置");
		} else {
			// A value of 3 shows degreeOptions[2]. The value must lie between 1 and
			// degreeOptions.length.
			data.degreeText.setText(data.degreeOptions[json.optInt("education") - 1]);
			data.educationIndex = json.optInt("education");
		}

		if (json.optInt("jobs") == 0) {
			data.professionText.setText("未设置");
		} else {
			data.professionText.setText(data.professionOptions[json.optInt("jobs") - 1]);
			data.professionIndex = json.optInt("jobs");
		}

		// A certType of zero or below leaves paperTypeIndex and its text as they were.
		if (json.optInt("certType") > 0) {
			data.paperTypeIndex = json.optInt("certType");
			data.paperTypeText.setText(data.paperTypeOptions[data.paperTypeIndex - 1]);
		}

		// The unmasked number is kept so that focus can restore it and SaveProfileClickListener
		// can send it.
		data.originalIdNumber = json.optString("certNum");

		if (!TextUtils.isEmpty(data.originalIdNumber)) {
			// Only type 1 is masked; numbers of other types are shown as they are.
			if (json.optInt("certType") == 1) {
				data.maskIdNumber(data.originalIdNumber);
			} else {
				data.numberEdit.setText(data.originalIdNumber);
			}
		}
		data.workEdit.setText(json.optString("company"));

		// Image paths are relative and are appended to the ids base URL.
		if (!TextUtils.isEmpty(json.optString("certImg"))) {
			data.imageLoader.displayImage("http://api.app.example/ids/"
					+ json.optString("certImg"), data.frontPaperImage, data.displayOptions);
			data.frontUploaded = true;
		}
		if (!TextUtils.isEmpty(json.optString("certBackImg"))) {
			data.imageLoader.displayImage("http://api.app.example/ids/"
					+ json.optString("certBackImg"), data.backPaperImage, data.displayOptions);
			data.backUploaded = true;
		}

	}
}
