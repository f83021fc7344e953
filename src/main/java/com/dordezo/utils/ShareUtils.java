package com.dordezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;

/**
 * Builds the web-page shares to WeChat (scene 0 chat, 1 timeline), QQ and Qzone.
 */
public final class ShareUtils {

	/** Longest side of a share thumbnail, small enough for WeChat's 32 KB limit. */
	private static final int THUMB_SIZE = 150;

	private ShareUtils() {
	}

	/** Sends a web page to WeChat; thumb may be null. */
	public static void shareToWeChat(Context context, IWXAPI api, int scene, String url,
			String title, String description, Bitmap thumb) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		WXMediaMessage message = new WXMediaMessage(webpage);
		message.title = title;
		message.description = description;
		if (thumb != null) {
			message.setThumbImage(thumb);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = message;
		req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	/** A copy no larger than the thumbnail size. */
	public static Bitmap compress(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float ratio = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * ratio)),
				Math.max(1, Math.round(height * ratio)), true);
	}

	public static Bitmap bitmapToThumb(Bitmap bitmap) {
		return compress(bitmap);
	}

	/** Parameters of a QQ share of a web page. */
	public static Bundle buildQQParams(String url, String summary, String title, String imageUrl) {
		Bundle params = new Bundle();
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
		params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
		params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
		return params;
	}

	/** Parameters of a Qzone share of a web page (images are a list there). */
	public static Bundle buildQzoneParams(String url, String summary, String title,
			String imageUrl) {
		Bundle params = new Bundle();
		params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
		params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
		params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
		ArrayList<String> images = new ArrayList<String>();
		if (imageUrl != null && imageUrl.length() > 0) {
			images.add(imageUrl);
		}
		params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, images);
		return params;
	}
}
