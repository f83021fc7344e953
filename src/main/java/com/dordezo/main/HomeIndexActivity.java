/*
 * Start screen that decides where the app opens. onCreate reads the "First" preference, makes the
 * status bar translucent on API 19 and above, and posts HomeIndexRefreshTask with a 1200 ms delay.
 * openNextPage opens WelcomeActivity when firstLaunch is true and MainFrameLayout otherwise, then
 * finishes this screen.
 */
package com.dordezo.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.dordezo.searchview.SharedConfig;
import com.umeng.analytics.MobclickAgent;

public class HomeIndexActivity extends FragmentActivity {

    private Context activity;
    boolean firstLaunch = false;
    private Handler mHandler;

    // 根据是否首次启动，跳转到欢迎页或主页面
    static void openNextPage(HomeIndexActivity activity) {
        activity.startActivity(activity.firstLaunch ? new Intent(activity, WelcomeActivity.class)
                : new Intent(activity, MainFrameLayout.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        activity.finish();
    }

    /**
     * 首次进入显示的主页面
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        activity = this;

        // Defaults to true when the key is absent, so a fresh install goes to the welcome page.
        firstLaunch = new SharedConfig(this).getPreferences().getBoolean("First", true);

        // 使状态栏透明
        if (Build.VERSION.SDK_INT >= 19 ) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
    				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
        
        mHandler = new Handler();
        mHandler.postDelayed(new HomeIndexRefreshTask(this), 1200);

    }
    
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume calls are paired with the activity lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		// Drops the pending delayed task, so navigation does not fire after this activity is
		// destroyed.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
    
}
