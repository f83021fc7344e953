package com.dordezo.user;

import android.view.View;

import com.dordezo.utils.HttpHelper;
import com.loopj.android.http.ab;

final class SaveProfileClickListener implements View.OnClickListener {
	final UserInfomationData data;

	SaveProfileClickListener(UserInfomationData data) {
		this.data = data;
	}

	@Override
	public final void onClick(View v) {
		data.app.userProfile.name = data.nameEdit.getText().toString();

		ab params = new ab();

		params.b("uid", data.app.getUid());
		params.b("token", data.app.getToken());
		params.b("name", data.nameEdit.getText().toString());
		params.b("gender", data.genderIndex + "");
		params.b("certType", data.paperTypeIndex + "");
		params.b("certNum", data.originalIdNumber);
		params.b("jobs", data.professionIndex + "");
		params.b("education", data.educationIndex + "");
		params.b("company", data.workEdit.getText().toString());

		HttpHelper.post(data, "http://api.app.example/user/saveProfile", params,
						"处理中...", new SaveProfileCallback(this));
	}
}
