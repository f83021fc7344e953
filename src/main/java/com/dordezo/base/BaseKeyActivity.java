/*
 * Follows the same lifecycle as BaseActivity: it registers with ActivityHelper on create, reports
 * finished on back press and destroy, and calls initViews, initListeners and loadData in that
 * order. It also handles the back key in onKeyDown, reporting the activity finished and applying
 * the push-right transition.
 */
package com.dordezo.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dordezo.main.R;
import com.dordezo.utils.ActivityHelper;

/** 
 * Activity基类
 */
public abstract class BaseKeyActivity extends FragmentActivity {
	private Activity activity;
	
	/**
	 * 初始化View
	 */
	protected abstract void initViews();
	
	/**
	 * 重载初始化事件
	 */
	protected abstract void loadData();
	
	/**
	 * 重载监听
	 */
	protected abstract void initListeners();
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityHelper.init();
		ActivityHelper.onFinished(activity);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		ActivityHelper.init();
		ActivityHelper.onCreated(activity);
		initViews();
		initListeners();
		loadData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityHelper.init();
		ActivityHelper.onFinished(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result=false;
		// Returning true marks the back key down as handled here, and every other key goes to the
		// superclass.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			ActivityHelper.init();
			ActivityHelper.onFinished(activity);
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			result = true;
		} else {
			result  = super.onKeyDown(keyCode, event);
		}
		return result;
	}	
}
