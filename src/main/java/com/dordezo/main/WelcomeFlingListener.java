/*
 * Leaves the welcome screen on a left swipe made while the activity is on page 1. It sets the
 * "First" preference to false, then opens VersionInformation when the launching intent carries a
 * non-empty "characteristic" extra, or MainFrameLayout otherwise, and finishes the welcome
 * activity. Only a mostly horizontal swipe at least swipeThreshold long counts; every other fling
 * returns false.
 */
package com.dordezo.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dordezo.ohter.VersionInformation;
import com.dordezo.searchview.SharedConfig;

//欢迎页面滑动监听器
final class WelcomeFlingListener extends GestureDetector.SimpleOnGestureListener {
	//主容器实例
    final WelcomeActivity activity;
    
	private WelcomeFlingListener(final WelcomeActivity activity) {
		this.activity = activity;
	}

	WelcomeFlingListener(final WelcomeActivity activity, final byte marker) {
		this(activity);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		
		if (activity.currentPage == 1) {

			// Example: the finger moves from x=300 to x=100 while y changes by 40. dx is 200,
			// which is greater than 40, so the swipe counts as horizontal; with a swipeThreshold
			// of 150, 200 >= 150 takes the left-swipe branch.
			if (Math.abs(e1.getX() - e2.getX()) > Math
					.abs(e1.getY() - e2.getY())) {
				// A right swipe of the same length passes this test but fails the inner one, so it
				// falls through to false.
				if (e1.getX() - e2.getX() >= activity.swipeThreshold
						|| e1.getX() - e2.getX() <= -activity.swipeThreshold) {

					// 按规则判断处理程序
					if (e1.getX() - e2.getX() >= activity.swipeThreshold) {
						
						 SharedPreferences.Editor first = new SharedConfig(activity).getPreferences().edit();
		                 // commit writes synchronously, so the flag is saved before the next
		                 // screen starts.
		                 first.putBoolean("First", false);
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
		                return true;
					} 

				}
			}
		}
		return false;
	}
}
