package com.dordezo.utils;

import org.json.JSONObject;

/**
 * Shows the owner's ID photo of the contract (cert_snapshot_path of "owner").
 */
final class OwnerInfoHandler extends IdPhotoHandler {

	OwnerInfoHandler(ShowPaperImg activity) {
		super(activity);
	}

	@Override
	String imageUrl(JSONObject response) {
		return certSnapshotUrl(response, "owner");
	}
}
