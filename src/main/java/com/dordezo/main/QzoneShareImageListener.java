/*
 * Waits for the icon load that ShareOptionListener starts for index 0, then shares the activity's
 * url, title and description through ShareUtils.shareToWeChat with scene value 1.
 * WechatShareImageListener passes 0 instead. The progress dialog is shown when loading starts and
 * is dismissed on completion, failure or cancellation. Only completion sends a thumbnail, made by
 * bitmapToThumb; the other two outcomes share with null, so a share is attempted in every case.
 */
package com.dordezo.main;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.dordezo.utils.ShareUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

//微信朋友圈分享图像监听器
final class QzoneShareImageListener extends SimpleImageLoadingListener {
	//外部分享选项监听器
    final ShareOptionListener outer;
    private final Dialog progressDialog;

    QzoneShareImageListener(final ShareOptionListener outer,
            final Dialog progressDialog) {
        super();
        this.outer = outer;
		this.progressDialog = progressDialog;
    }

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
		// Guarded so that a dialog already on screen is not shown a second time.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// 1：分享到微信朋友圈
		ShareUtils.shareToWeChat(outer.activity, outer.activity.wxApi,
				1, outer.activity.url,
				outer.activity.title, outer.activity.description, ShareUtils
						.bitmapToThumb(loadedImage));
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

		// A failed load still shares, just without a thumbnail, so the user's choice is not lost.
		ShareUtils.shareToWeChat(outer.activity, outer.activity.wxApi,
				1, outer.activity.url,
				outer.activity.title, outer.activity.description, null);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		ShareUtils.shareToWeChat(outer.activity, outer.activity.wxApi,
				1, outer.activity.url,
				outer.activity.title, outer.activity.description, null);
	}
}
