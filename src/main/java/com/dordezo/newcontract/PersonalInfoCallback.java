/*
 * Shows the personal-info row from a server reply. dirty becomes true only when "complete" reads
 * "true" in any letter case. In that case the row is checked, shows the name and mobile, and the
 * name is stored in contractInfo.
 */
package com.dordezo.newcontract;

import org.json.JSONObject;

import com.dordezo.utils.JsonCallback;

final class PersonalInfoCallback implements JsonCallback {

	final NewCreateSignContract contract;

	PersonalInfoCallback(NewCreateSignContract statements) {
		super();
		this.contract = statements;
	}

	@Override
	public final void handle(JSONObject json) {
		contract.dirty = Boolean.parseBoolean(json.optString("complete"));
		if (contract.dirty) {
			contract.personCheck.setChecked(true);
			contract.personText.setText(json.optString("name") + " "
					+ json.optString("mobile"));
			contract.app.contractInfo.personName = json.optString("name");
		} else {
			contract.personCheck.setChecked(false);
			contract.personText.setText("请完善您的个人信息");
		}

	}

}
