/*
 * Fills the parallel bankValues/bankCodes arrays from "docs", then shows the saved owner card on
 * the owner screen. It finds the bank whose "ab" value equals ownerCardIssue, shows that bank's
 * name, and shows a masked card number.
 */
package com.dordezo.newcontract;

import android.text.TextUtils;

import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OwnerDocsLoadCallback implements JsonCallback {

	final NewSetOwnerInfo owner;

	OwnerDocsLoadCallback(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	@Override
	public final void handle(JSONObject response) {
		try {
			JSONArray docs = response.getJSONArray("docs");

			owner.bankValues = new String[docs.length()];
			owner.bankCodes = new String[docs.length()];
			JSONObject doc = null;
			for (int i = 0; i < docs.length(); i++) {
				doc = docs.getJSONObject(i);
				owner.bankValues[i] = doc.optString("ab");
				owner.bankCodes[i] = doc.optString("name");
			}
			// Both the saved issuer and card number must be non-empty. Otherwise only the type
			// text is set to 未设置, and backNumText keeps whatever it showed before.
			if (!TextUtils.isEmpty(owner.app.contractInfo.ownerCardIssue)
					&& !TextUtils.isEmpty(owner.app.contractInfo.ownerCardNo)) {
				int dex = -1;
				// The last matching index wins. With no match, dex stays -1 and 未设置 is shown.
				for (int i = 0; i < owner.bankValues.length; i++) {
					if (owner.app.contractInfo.ownerCardIssue.equals(owner.bankValues[i])) {
						dex = i;
					}
				}
				owner.backTypeText.setText(dex >= 0 ? owner.bankCodes[dex] : "未设置");
				String typeNum = owner.app.contractInfo.ownerCardNo;
				// 只显示卡号后四位
				StringBuffer sb = new StringBuffer();
				// Builds " ****" plus the card's last four characters; for example
				// "1234567812345678" becomes " ****5678".
				sb.append(" ****")
						.append(typeNum.charAt(typeNum.length() - 4))
						.append(typeNum.charAt(typeNum.length() - 3))
						.append(typeNum.charAt(typeNum.length() - 2))
						.append(typeNum.charAt(typeNum.length() - 1));
				owner.backNumText.setText(sb.toString());
			} else {
				owner.backTypeText.setText("未设置");

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
