package com.dordezo.utils;

import org.json.JSONObject;

/**
 * Shows the renter's ID photo of the contract (cert_snapshot_path of "renter").
 */
final class RenterInfoHandler extends IdPhotoHandler {

	RenterInfoHandler(ShowPaperImg activity) {
		super(activity);
	}

	@Override
	String imageUrl(JSONObject response) {
		return certSnapshotUrl(response, "renter");
	}
}
