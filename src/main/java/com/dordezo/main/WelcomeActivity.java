/*
 * Shows a two-page first-run guide in a ViewPager, and the last page's start button is handled by
 * WelcomeSkipListener. Every touch is first offered to a gesture detector; when the detector
 * reports the event handled, the event becomes a cancel before normal dispatch. Page-change
 * callbacks keep currentPage in step with the pager.
 */
package com.dordezo.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordezo.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 启动页
 *
 */
public class WelcomeActivity extends Activity implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private ArrayList<View> pageViews;

	private View firstPage;
	private View lastPage;
	private TextView startButton;
	private PagerAdapter pagerAdapter;

	private GestureDetector gestureDetector;
	// 用户移动最小值
	int swipeThreshold;
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		
		intent = getIntent();

		// 监控滑动
		gestureDetector = new GestureDetector(new com.dordezo.main.WelcomeFlingListener(this, (byte) 0));

		// 移动的阈值
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int screenWidth = metric.widthPixels;
		// swipeThreshold is a fifth of the screen width, so a 1080-pixel-wide screen gives 216
		// pixels.
		swipeThreshold = screenWidth / 5;
		
		viewPager = (ViewPager) this.findViewById(R.id.viewpage);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		firstPage = layoutInflater.inflate(R.layout.guide_next1, null);
		lastPage = layoutInflater.inflate(R.layout.guide_end, null);
		startButton = (TextView) lastPage.findViewById(R.id.startBtn);
		startButton.setOnClickListener(new WelcomeSkipListener(WelcomeActivity.this));

		pageViews = new ArrayList<View>();
		pageViews.add(firstPage);
		pageViews.add(lastPage);
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		
		//兼容沉浸式，只有4.4以上才支持
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	        // Makes the status bar translucent on 4.4 and later so the guide can draw under it.
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	    }
	}

	// 向右滑动监听器 
	private class WelcomeFlingListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
			// Closes the activity when a fling starts left of swipeThreshold, measured from the
			// fling's first touch; it always returns false, so it never reports the fling as
			// consumed.
			float value = e1.getX();
			if (value < swipeThreshold) {
				finish();
			}
			return false;
		}
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) {
			// Rewriting the event to ACTION_CANCEL makes child views such as the pager drop the
			// gesture instead of acting on it.
			event.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position) {
		// Only records the index: 0 is the first guide page and 1 the last.
		currentPage = position;
	}

	@Override
	public void onPageScrollStateChanged(int position) {

	}

	/**
	 * Starts at 0 to match the pager's first page before any selection callback arrives.
	 */
	int currentPage = 0;


}
