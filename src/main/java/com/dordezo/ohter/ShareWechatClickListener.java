/*
 * Shares the app's download page to the WeChat timeline as a webpage message with the launcher
 * icon as its thumbnail. If WeChat is not installed or does not support the API, it shows a toast
 * instead.
 */
package com.dordezo.ohter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.dordezo.main.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

final class ShareWechatClickListener implements View.OnClickListener {
	final VersionInformation activity;
	
	ShareWechatClickListener(VersionInformation activity){
		this.activity =activity;
	}
	@Override
	public final void onClick(View v) {
		boolean b = activity.wxApi.isWXAppInstalled() && activity.wxApi.isWXAppSupportAPI();
		if (b) {
			//创建网页消息体
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = "http://m.rentapp.example/download/";
			
			//用URL封装消息
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = "推荐你下载安家APP";
			msg.description = "简介:真房源，无中介，直接和业主签约！简单，真实，放心\n"
					+ "点击直接下载APP";
			Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.ic_launcher);
			msg.setThumbImage(thumb);
			
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds serves as the transaction id that identifies this
			// request.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			/**
			 * 分享到朋友圈
			 */
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			// The scene was set to the timeline, so the share goes to the timeline rather than to
			// a chat.
			activity.wxApi.sendReq(req);

		} else {
			Toast.makeText(activity,"微信客户端未安装，请确认", Toast.LENGTH_LONG).show();
		}
	}
	
}
