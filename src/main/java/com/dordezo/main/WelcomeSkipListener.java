/*
 * On click, does what a left swipe does on the welcome page. It sets "First" to false, then opens
 * VersionInformation if the launching intent has a non-empty "characteristic" extra, or
 * MainFrameLayout otherwise, and finishes the welcome activity. Unlike the swipe, it does not
 * check the current page.
 */
package com.dordezo.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.ohter.VersionInformation;
import com.dordezo.searchview.SharedConfig;

//欢迎页面跳过监听器
final class WelcomeSkipListener implements View.OnClickListener {
	//主容器实例
    final WelcomeActivity activity;

    WelcomeSkipListener(final WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
    	 SharedPreferences.Editor first = new SharedConfig(activity)
         .getPreferences().edit();
 first.putBoolean("First", false);
 // commit blocks until the write is done, so the flag is stored before navigating away.
 first.commit();
 
 String up = activity.intent.getStringExtra("characteristic");
 if(!TextUtils.isEmpty(up)){
 	 // 启动版本信息页面
     activity.startActivity(new Intent(activity, VersionInformation.class));
     activity.overridePendingTransition(R.anim.in_from_right,
         R.anim.out_to_left);
     activity.finish();
 }else{
   // 开始启动主框架
     activity.startActivity(new Intent(activity, MainFrameLayout.class));
     activity.overridePendingTransition(R.anim.in_from_right,
         R.anim.out_to_left);
     activity.finish();
 }
    }
}
