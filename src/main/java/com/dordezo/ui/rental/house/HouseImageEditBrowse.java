/*
 * Shows a list of image strings, taken from the "imageList" intent extra, in a swipeable pager
 * with a page counter; the user leaves with the exit button or the back key. The pager adapter and
 * the page-change listener are both built with this activity. Because of that, onCreate must
 * replace imageList with the extra and set up displayOptions and titleView before the adapter is
 * created.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.ui.search.house.DepthPageTransformer;
import com.dordezo.utils.WindowUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HouseImageEditBrowse extends Activity implements View.OnClickListener {

	private ViewPager viewPager;
	private EditBrowsePagerAdapter pagerAdapter;

	TextView titleView;
	private ImageView exitButton;
	int pageIndex;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Unlike the plain browse screen, these options also cache to disk and decode in ARGB_8888.
	 */
	DisplayImageOptions displayOptions = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_bt_exit:
			finish();
			break;
		default:
			break;
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new EditBrowsePageChangeListener(this);
	/**
	 * Starts empty but is replaced in onCreate by the list from the intent.
	 */
	ArrayList<String> imageList = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_edit);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		titleView = (TextView) findViewById(R.id.tv_title);
		exitButton = (ImageView) findViewById(R.id.photo_bt_exit);
		exitButton.setOnClickListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.im_nocontent)
				.showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true).build();
		// The counter always starts at the first page, e.g. four images show "1/4".
		imageList = getIntent().getStringArrayListExtra("imageList");
		titleView.setText("1/" + imageList.size());
		pagerAdapter = new EditBrowsePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		WindowUtils.setupWindow(true, this);
	}

	/**
	 * 重写onkeydown就去，实现返回键退回
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the slide-out animation and consumes the key; other keys use the
		// default handling.
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume for the analytics session of this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
