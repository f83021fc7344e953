/*
 * Reacts to a share option chosen by index. Indices 0 and 1 need WeChat to be available: each
 * shows a progress dialog and loads the activity's icon, and the image listener then shares.
 * Indices 2 and 3 build Qzone or QQ parameters from the activity's url, description, title and
 * icon, and start that share when the activity has a tencent object. Otherwise a toast reports the
 * missing client, and any other index does nothing.
 */
package com.dordezo.main;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import com.dordezo.utils.ShareUtils;
import com.dordezo.widgets.IndexChangeListener;
import com.dordezo.widgets.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

//分享选项监听器
final class ShareOptionListener implements IndexChangeListener {
	//主容器实例
    final WebviewActivity activity;
  
    ShareOptionListener(final WebviewActivity activity) {
        this.activity = activity;
    }
    
	@Override
	public void onIndexChanged(int index) {
		switch(index) {
		case 1:
			if(WebviewActivity.isWXAvailable(activity)) {
				// Back and outside taps cannot close the dialog; the image listener dismisses it
				// however loading ends.
				Dialog progressDialog = LoadingDialogFactory.showLoadingDialog(activity, "处理中..");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);
				
				ImageLoader imageLoader = ImageLoader.getInstance();
				// Caches the icon in memory and on disk, so repeated shares of the same icon can
				// skip the download.
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
				
				imageLoader.loadImage(activity.icon, options, new WechatShareImageListener(this, progressDialog));
			} else {
				Toast.makeText(activity, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			}
			break;
		case 0:
			if(WebviewActivity.isWXAvailable(activity)) {
				Dialog progressDialog = LoadingDialogFactory.showLoadingDialog(activity, "处理中..");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setCancelable(false);
				
				ImageLoader imageLoader = ImageLoader.getInstance();
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
				
				imageLoader.loadImage(activity.icon, options, new QzoneShareImageListener(this, progressDialog));
			} else {
				Toast.makeText(activity, "微信客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			// Both the Qzone and the QQ branch only check that tencent is non-null.
			if (null != activity.tencent) {
				Bundle extras = ShareUtils.buildQzoneParams(activity.url, activity.description, activity.title, activity.icon);
				WebviewActivity.shareToQzone(activity, extras);
			} else {
				Toast.makeText(activity, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			if (null != activity.tencent) {
				Bundle extras = ShareUtils.buildQQParams(activity.url, activity.description, activity.title, activity.icon);
				WebviewActivity.shareToQQ(activity, extras);
			} else {
				Toast.makeText(activity, "QQ客户端未安装，请确认", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
