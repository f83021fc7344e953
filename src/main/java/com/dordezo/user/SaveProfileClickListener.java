/*
 * Sends the profile form to saveProfile. Name and company come from the edit fields, and gender,
 * certificate type, job and education go as index numbers, along with uid and token. On reply,
 * SaveProfileCallback closes the screen.
 */
package com.dordezo.user;

import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.RequestParams;

final class SaveProfileClickListener implements View.OnClickListener {
	final UserInfomationData data;

	SaveProfileClickListener(UserInfomationData data) {
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		// The in-memory name is updated before the request, so it changes even if the save fails.
		data.app.userProfile.name = data.nameEdit.getText().toString();

		RequestParams params = new RequestParams();

		params.put("uid", data.app.getUid());
		params.put("token", data.app.getToken());
		params.put("name", data.nameEdit.getText().toString());
		params.put("gender", data.genderIndex + "");
		params.put("certType", data.paperTypeIndex + "");
		// The number is taken from originalIdNumber, so the masked text shown for type 1 is not
		// what gets sent.
		params.put("certNum", data.originalIdNumber);
		params.put("jobs", data.professionIndex + "");
		params.put("education", data.educationIndex + "");
		params.put("company", data.workEdit.getText().toString());

		HttpHelper.post(data, "http://api.app.example/user/saveProfile", params,
						"处理中...", new SaveProfileCallback(this));
	}
}
