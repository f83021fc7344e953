/*
 * Shows a house's photos full screen in a zooming pager, using a URL list and start index taken
 * from the intent. The adapter and page listeners are given this activity and read its fields. The
 * pager starts at a very large page index so the user can swipe in both directions through the
 * photos, and a counter shows "current/total". Back returns the start index with result code 101.
 */
package com.dordezo.ui.search.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.widgets.ZoomViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SeekHouseImage extends Activity {

	/**
	 * Placeholders for loading, empty URL and failure, with memory and disk caching.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options = null;
	boolean isFirstLoad = true;
	int initialPosition;
	ArrayList<String> imageUrls = new ArrayList<String>();
	private ZoomViewPager viewPager;
	TextView textView;
	private SeekImagePagerAdapter imageAdapter;
	private ViewPager.OnPageChangeListener listener = new SeekImagePageListener(this);

	// 首次加载标记只会被清除，传入的值不使用
	static void clearFirstLoad(SeekHouseImage image, boolean value) {
		image.isFirstLoad = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seek_house_image_viewpage);
		imageUrls = getIntent().getStringArrayListExtra("list");
		initialPosition = getIntent().getIntExtra("position", 0);

		viewPager = (ZoomViewPager) findViewById(R.id.zoomViewPager);
		textView = (TextView) findViewById(R.id.tv_num);
		viewPager.setOnPageChangeListener(listener);
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.loading)
				.showImageOnFail(R.drawable.loading)
				.cacheInMemory(true)
				.cacheOnDisk(true).build();

		imageAdapter = new SeekImagePagerAdapter(SeekHouseImage.this);
		viewPager.setAdapter(imageAdapter);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		// The counter is one-based: start index 0 with five photos shows "1/5".
		textView.setText((initialPosition + 1) + "/" + imageUrls.size());

		// 定位到大数范围中与初始图片对应的位置，使图片可以循环滑动
		int currentPositon = 1073741823
				- 1073741823
				% imageUrls.size() + initialPosition;

		viewPager.setCurrentItem(currentPositon);
		viewPager.setOnPageChangeListener(new SeekImageCounterListener(this));

		if (Build.VERSION.SDK_INT >= 19) { // 安卓4.4或以上系统执行设置沉浸式状态栏的代码
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("p", initialPosition);
			// Result 101 carries the index the viewer was opened at under "p".
			setResult(101, intent);
			SeekHouseImage.this.finish();
			overridePendingTransition(0, 0);

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
