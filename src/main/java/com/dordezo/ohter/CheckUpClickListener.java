/*
 * Starts an upgrade check when tapped. It posts the platform and the installed version name and
 * shows a loading dialog. It hands that dialog to UpgradeResponseHandler, which dismisses it when
 * the request ends and decides whether to offer the update.
 */
package com.dordezo.ohter;

import android.app.Dialog;
import android.view.View;

import com.dordezo.utils.AppVersionHelper;
import com.dordezo.utils.HttpHelper;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;

final class CheckUpClickListener implements View.OnClickListener{
	final VersionInformation activity;
	CheckUpClickListener(VersionInformation activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		RequestParams requestParams =new RequestParams();
		requestParams.put("platform", "andriod");
		requestParams.put("versionName", AppVersionHelper.getVersionName(
				activity.getApplicationContext()));
		final Dialog dialog =LoadingDialogFactory.showLoadingDialog(activity, "载入中...");
		
		HttpHelper.post("http://api.rentapp.example/service/upgrade", requestParams, new UpgradeResponseHandler(activity,dialog));
	}
	
}
