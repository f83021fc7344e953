/*
 * Receives the server reply to a picture deletion. It shows the progress dialog on start,
 * dismisses it on each result, and on a passing reply removes the picture at position from the
 * shared list and rebuilds the grid.
 */
package com.dordezo.ui.rental.house;

import android.app.Dialog;
import android.widget.Toast;

import com.dordezo.utils.ResponseChecker;

import org.apache.http.Header;
import org.json.JSONObject;

final class HousePictureDeleteResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
	final StepHousePicture picture;
	private final Dialog progressDialog;
	private final int position;

	HousePictureDeleteResponseHandler(StepHousePicture picture, Dialog progressDialog, int position) {
		super();
		this.picture = picture;
		this.progressDialog = progressDialog;
		this.position = position;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// The dialog is shown when the request starts so that every failure or success path below
		// has one to dismiss.
		progressDialog.show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		progressDialog.dismiss();
		// This overload receives a plain-text error body; the JSON overload below shows a
		// different message.
		Toast.makeText(picture, "服务器未知错误", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject errorResponseJson) {
		super.onFailure(statusCode, headers, errorResponse, errorResponseJson);
		progressDialog.dismiss();
		Toast.makeText(picture, "网络不太给力", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, JSONObject result) {
		progressDialog.dismiss();
		// When ResponseChecker.isResponseError returns false, a failure toast is shown and the
		// list is left unchanged.
		if (ResponseChecker.isResponseError(result) == false) {
			Toast.makeText(picture, "删除失败", Toast.LENGTH_LONG).show();
			return;
		}

		picture.app.houseList.remove(position);
		Toast.makeText(picture, "删除成功", Toast.LENGTH_LONG).show();
		// A new adapter is built after the removal so the grid reflects the shorter list; delete
		// mode is kept on.
		picture.adapter = new PictureGridAdapter(picture, picture);
		picture.adapter.setDeleteMode(true);
		picture.gridView.setAdapter(picture.adapter);
		// Refreshes the cover after the list changes, since position 0 may have been removed.
		picture.refreshCover();
	}
}
