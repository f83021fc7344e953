/*
 * Shows a web page inside the app and lets the user share it through the WeChat and QQ SDKs.
 * initViews reads the url, title, description, icon, type and pushKey extras and finds the views;
 * loadData depends on those, so it must run after initViews. loadData sets up the sharing clients,
 * defaults and WebView settings, then picks what to load. initListeners wires the share and back
 * buttons. The static helpers take the activity explicitly and run QQ and Qzone shares on their
 * own threads.
 */
package com.dordezo.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.base.BaseKeyActivity;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.ShareDialog;
import com.dordezo.widgets.WebViewWithProgress;
import com.loopj.android.http.RequestParams;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * wap页面的显示
 * 
 */
public class WebviewActivity extends BaseKeyActivity{
	/**
	 * After loadData, description and icon are never empty; title keeps the value passed in, and
	 * only the header text gets a default.
	 */
	WebView webView;
	String title;
	String url;
	String description;
	String icon;
	String type;
	TextView titleView;
	private ImageView backButton;
	private ImageView shareButton;
	
	private WebViewWithProgress progressWebView;
	private String pushKey;
	
	/**
	 * The sharing clients are created in loadData; isWXAvailable and the share helpers read them,
	 * so they must not be used before loadData runs.
	 */
	IWXAPI wxApi;
	Tencent tencent;
	QQShare qqShare = null;
	public QQAuth qqAuth;

	static void shareToQQ(WebviewActivity activity, Bundle bundle) {
		new Thread(new QqShareTask(activity, bundle)).start();
	}

	static void shareToQzone(WebviewActivity activity, Bundle bundle) {
		new Thread(new QzoneShareTask(activity, bundle)).start();
	}

	static void showShareDialog(WebviewActivity activity) {
		ShareDialog.showShareDialog(activity, new ShareOptionListener(activity));
	}

	// 微信已安装且支持当前API
	static boolean isWXAvailable(WebviewActivity activity) {
		return activity.wxApi.isWXAppInstalled() && activity.wxApi.isWXAppSupportAPI();
	}

	@Override
	protected final void initViews() {
		setContentView(R.layout.activity_webview);
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		description = getIntent().getStringExtra("description");
		icon = getIntent().getStringExtra("icon");
		type = getIntent().getStringExtra("type");
		pushKey = getIntent().getStringExtra("pushKey");
		// 兼容沉浸式，只有4.4以上才支持
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WindowUtils.setTranslucentStatus(true, WebviewActivity.this);
		}
		progressWebView = (WebViewWithProgress) findViewById(R.id.detail_webview);
		backButton = (ImageView) findViewById(R.id.back_btn);
		shareButton = (ImageView) findViewById(R.id.iv_share);
		titleView = (TextView) findViewById(R.id.tv_title);
	}

	@SuppressLint("JavascriptInterface")
	@Override
	protected final void loadData() {
		wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
		wxApi.registerApp("WECHAT_APP_ID");
		
		qqAuth = QQAuth.createInstance("QQ_APP_ID", getApplicationContext());
		tencent = Tencent.createInstance("QQ_APP_ID", this);
		
		// 创建分享对象
		qqShare = new QQShare(this, qqAuth.getQQToken());
		
		// Only the header shows the default title; the title field itself stays empty when none
		// was passed.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		} else {
			titleView.setText("示例公寓");
		}
		if (TextUtils.isEmpty(description)) {
			description = "示例公寓";
		}

		if (TextUtils.isEmpty(icon)) {
			icon = "http://rentapp.example/images/icon-share.png";
		}

		webView = progressWebView.getWebView();
		// JavaScript and DOM storage are enabled for the loaded pages. The single-column layout,
		// with the wide viewport turned off, lays content out to the width of the view.
		webView.getSettings().setJavaScriptEnabled(true);
		WebSettings.LayoutAlgorithm algorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
		webView.getSettings().setLayoutAlgorithm(algorithm);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setDomStorageEnabled(true);

		// A push key takes priority over the url extra: the key is posted to the server with a
		// processing tip, and WebConfigLoadCallback handles the reply. Without a push key, an
		// empty url falls back to the site's index page.
		if (!TextUtils.isEmpty(pushKey)) {
			RequestParams params = new RequestParams();
			params.put("pushKey", pushKey);
			String urlPush = "http://api.rentapp.example/active/push";
			String tip = "处理中...";
			WebConfigLoadCallback callback = new WebConfigLoadCallback(WebviewActivity.this);
			HttpHelper.sendRequest(this, urlPush, params, tip, callback);
		} else if (TextUtils.isEmpty(url)) {
			webView.loadUrl("http://m.rentapp.example/index");
		} else {
			webView.loadUrl(url);
		}
	}
	
	@Override
	protected final void initListeners() {
		shareButton.setOnClickListener(new ShareMenuClickListener(WebviewActivity.this));
		backButton.setOnClickListener(new WebviewCloseListener(WebviewActivity.this));
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		boolean result;
		switch (keyCode) {
		// 表示按返回键
			case KeyEvent.KEYCODE_BACK: 
				//如果WebView已经打开页面有记录则退回
				if (webView.canGoBack()) {
					webView.goBack();
				} else {
					// A page of type web opened with no logged-in user name first starts
					// MainFrameLayout; after that the activity closes in both cases.
					GlobalApplication globalApplication = (GlobalApplication) getApplication();
					if (!TextUtils.isEmpty(type) && type.equals("web") && TextUtils.isEmpty(globalApplication.userName)) {
						startActivity(new Intent(WebviewActivity.this, MainFrameLayout.class));
						overridePendingTransition(R.anim.in_from_right,
								R.anim.out_to_left);
						finish();
					}
					finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out);
				}
				result = true;// 因为按返回键不退出程序了,所以应该终止KeyEvent
				break;
			default:
				// Every key other than back goes to the base activity unchanged.
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The analytics pause and resume calls are paired, so each visible period of this screen
		// is recorded.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
