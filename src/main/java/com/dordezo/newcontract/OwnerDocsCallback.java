/*
 * Fills two parallel arrays on the owner screen from a JSON response, one entry per element of
 * "docs". bankValues[i] takes that element's "ab" value and bankCodes[i] takes its "name" value.
 */
package com.dordezo.newcontract;

import com.dordezo.utils.JsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class OwnerDocsCallback implements JsonCallback {

	final NewSetOwnerInfo owner;

	OwnerDocsCallback(NewSetOwnerInfo owner) {
		this.owner = owner;
	}

	@Override
	public final void handle(JSONObject response) {
		try {
			JSONArray docs = response.getJSONArray("docs");

			// Both arrays are replaced before the loop. If an element fails to parse midway, the
			// exception is caught with the arrays only partly filled and the rest left null.
			owner.bankValues = new String[docs.length()];
			owner.bankCodes = new String[docs.length()];
			JSONObject doc = null;
			for (int i = 0; i < docs.length(); i++) {
				doc = docs.getJSONObject(i);
				owner.bankValues[i] = doc.optString("ab");
				owner.bankCodes[i] = doc.optString("name");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
