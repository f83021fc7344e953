/*
 * Base activity that registers itself with ActivityHelper when created and reports itself finished
 * on back press and on destroy. onCreate then calls initViews, initListeners and loadData in that
 * order, so subclasses attach listeners after their views are set up and load data last.
 */
package com.dordezo.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dordezo.utils.ActivityHelper;

public abstract class BaseActivity extends FragmentActivity {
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
	

}
