/*
 * Shows the installed version name and connects the back, upgrade-check, WeChat-share and feature
 * controls to their listeners. The activity also holds, as package-level fields, the update state
 * those listeners share. UpgradeResponseHandler fills version, status and apkUrl.
 * ApkDownloadThread writes the package to apkFileName in external storage and updates
 * progressDialog. InstallApkRunnable calls installApk through the handler. installApk starts the
 * system installer only when the downloaded file's package name and signatures match this app.
 */
package com.dordezo.ohter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.app.ProgressDialog;

import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;

/**
* 描述：App关于界面
*/

public class VersionInformation extends Activity{
		private ImageView backButton;
		private TextView versionText;
		private Button checkUpButton;
		private RelativeLayout shareLayout;
		private RelativeLayout characteristicLayout;
		
		
		/**
		 * The WeChat API handle is created and registered in onCreate and used by the share
		 * listener.
		 */
		IWXAPI wxApi;
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.other_version_information);
			
			//根据返回的版本名称，给相对应的版本号 
			versionText = (TextView) findViewById(R.id.tv_version_info);
			versionText.setText("V"+getVersionName(this));
			
			//返回按钮当击后退出
			backButton = (ImageView) findViewById(R.id.back_btn);
			checkUpButton= (Button) findViewById(R.id.btn_checkUp);
			shareLayout = (RelativeLayout) findViewById(R.id.layout_shareApk);
			characteristicLayout = (RelativeLayout) findViewById(R.id.layout_characteristic);
			
			backButton.setOnClickListener(new VersionBackClickListener(this));
			//绑定更新点击事件
			checkUpButton.setOnClickListener(new CheckUpClickListener(this));
			//绑定分享到微信点击事件
			shareLayout.setOnClickListener(new ShareWechatClickListener(this));
			//绑定特色介绍点击事件
			characteristicLayout.setOnClickListener(new CharacteristicClickListener(this));
			
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			
			
			//APK更新配置
			handler  =new Handler();
			// The handler was created on the main thread, so runnables that the download thread
			// posts to it run there.
			progressDialog =new ProgressDialog(VersionInformation.this);

			// The dialog is not cancelable and shows a horizontal determinate bar, so the user
			// waits until the download finishes or fails.
			progressDialog.setCancelable(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setIndeterminate(false);
			
			// The download and the install both build the file path from this name in external
			// storage, so they refer to the same file.
			apkFileName ="hai.apk";
			
			WindowUtils.setTranslucentStatus(true, this);
		}
		
		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
		}

		@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
		}
		
		/**
		 * 得到版本名称
		 */
		private static String getVersionName(Context context) {
			// Starts empty, so a failed lookup returns an empty string instead of null.
			String versionName = "";
			try {
				// ---get the package info---
				PackageManager pm = context.getPackageManager();
				PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
				versionName = packageInfo.versionName;
				if (versionName == null || versionName.length() <= 0) {
					return "";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return versionName;
		}
		
		//更新APK相关
		String version;
		int versionCode;
		String changeLog;
		String apkUrl;
		Handler handler;
		ProgressDialog progressDialog;
		String apkFileName;
		String status;
		boolean updateCheckFailed;
		
		/**
		 * 安装apk
		 */
		final void installApk() {
			File apkFile = new File(
					Environment.getExternalStorageDirectory(),
					apkFileName);
			// A package that fails the check is deleted and not installed.
			if (!hasMatchingSignature(apkFile)) {
				apkFile.delete();
				Toast.makeText(this, "安装包校验失败", Toast.LENGTH_LONG).show();
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(
					Uri.fromFile(apkFile),
									"application/vnd.android.package-archive");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivityForResult(intent, 1001, null);
		}
		
		/**
		 * 校验安装包的包名和签名与当前应用一致
		 */
		private boolean hasMatchingSignature(File apkFile) {
			try {
				PackageManager pm = getPackageManager();
				PackageInfo archiveInfo = pm.getPackageArchiveInfo(
						apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
				// A null result means the file could not be read as a package, and a different
				// package name fails immediately.
				if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
					return false;
				}
				PackageInfo installedInfo = pm.getPackageInfo(getPackageName(),
						PackageManager.GET_SIGNATURES);
				// Requires at least one signature, and requires both arrays to match the installed
				// app's element by element, in order.
				return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
						&& installedInfo.signatures != null
						&& Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}
}
