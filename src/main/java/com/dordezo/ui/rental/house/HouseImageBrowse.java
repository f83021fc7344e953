/*
 * Shows the images in the application-wide houseList in a swipeable pager and lets the user delete
 * the current image or make it the cover. onCreate wires the click and page-change listeners,
 * builds a pager adapter over this activity and jumps to the position given in the "ID" extra.
 * onClick reads the shared imageIndex field to decide which image an action applies to. When a
 * sellId extra is present, delete and cover go through server requests whose handlers receive that
 * index. Without one, the cover is chosen locally by reordering houseList, and the activity
 * finishes with RESULT_OK.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.OptionItem;
import com.dordezo.ui.search.house.DepthPageTransformer;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 图片浏览
 * 
 */
public class HouseImageBrowse extends Activity implements View.OnClickListener {

	/**
	 * Index into app.houseList that the delete and cover actions in onClick act on.
	 */
	int imageIndex;
	/**
	 * Label of the first houseList entry when the screen is created; stays null when the list is
	 * empty.
	 */
	String firstImage;
	GlobalApplication app;
	/**
	 * Set in onCreate only from a non-empty "sellId" extra; its presence chooses between
	 * server-side and local cover handling and decides whether delete sends it.
	 */
	public String sellId;

	ViewPager viewPager;
	ImageBrowsePagerAdapter pagerAdapter;
	TextView titleView;
	private ImageView exitButton;
	private Button deleteButton;
	private Button enterButton;
	private RelativeLayout coverLayout;

	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate: a loading placeholder, a fallback image for empty URIs and failed loads,
	 * and memory-only caching.
	 */
	DisplayImageOptions displayOptions = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_bt_exit:
			finish();
			break;
		case R.id.photo_bt_del:
			// Delete is attempted only when there is at least one image; the image's label is sent
			// as the imgIds parameter.
			if (app.houseList.size() != 0) {
				// The position is copied before the request so the handler receives the index as
				// it was at click time.
				int i = imageIndex;
				if (app.houseList.size() != 0) {
					// The progress dialog is created before the request and passed to the handler
					// together with the index.
					Dialog dialog = LoadingDialogFactory.showLoadingDialog(HouseImageBrowse.this, "正在删除...");
					RequestParams params = new RequestParams();
					params.put("uid", app.getUid());
					params.put("token", app.getToken());
					// With no sellId the request carries only uid, token and the image id.
					if (!TextUtils.isEmpty(sellId)) {
						params.put("sellId", sellId);
					}
					params.put("imgIds", app.houseList.get(i).label);
					HttpHelper.request("http://api.housing.example/sell/delImg", params, new DeleteImageResponseHandler(HouseImageBrowse.this, dialog, i));
				} else {
					finish();
					overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				}
			}
			break;
		case R.id.photo_relativeLayout:
			final int index = imageIndex;
			// With a sellId the cover is set on the server, and only when the image has a
			// non-empty label; an empty label makes the tap do nothing.
			if (!TextUtils.isEmpty(sellId)) {
				String imgId = app.houseList.get(index).label;
				if (!TextUtils.isEmpty(imgId)) {
					RequestParams coverParams = new RequestParams();
					coverParams.put("uid", app.getUid());
					coverParams.put("token", app.getToken());
					coverParams.put("sellId", sellId);
					coverParams.put("imgId", imgId);
					HttpHelper.requestWithDialog(HouseImageBrowse.this, "http://api.housing.example/sell/setCover", coverParams, "设置中...", new HouseImageCoverResponseHandler(HouseImageBrowse.this, index));
				}
			} else {
				// Local cover: the chosen image is moved to the front of the list, e.g. [A, B, C]
				// with index 2 becomes [A, B] after the remove and then [C, A, B]. RESULT_OK is
				// set before finishing so the caller can see that the order changed.
				OptionItem temp = app.houseList.get(index);
				app.houseList.remove(index);
				app.houseList.add(0, temp);
				Toast.makeText(HouseImageBrowse.this, "设置封面图片成功！", Toast.LENGTH_SHORT).show();
				setResult(RESULT_OK);
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
			break;
		case R.id.photo_bt_enter:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Created in a field initializer, before onCreate runs, and bound to this activity.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new HouseImageBrowsePageListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		app = (GlobalApplication) getApplication();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		coverLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		titleView = (TextView) findViewById(R.id.tv_title);
		exitButton = (ImageView) findViewById(R.id.photo_bt_exit);
		deleteButton = (Button) findViewById(R.id.photo_bt_del);
		enterButton = (Button) findViewById(R.id.photo_bt_enter);
		exitButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		enterButton.setOnClickListener(this);
		coverLayout.setOnClickListener(this);
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.im_nocontent)
				.showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true)
				.cacheOnDisk(false).build();
		if (app.houseList.size() != 0) {
			firstImage = app.houseList.get(0).label;
		}
		pagerAdapter = new ImageBrowsePagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);
		// The adapter is set before the position is applied. The title is one-based, e.g. "ID" 2
		// with 5 images reads "3/5"; a missing extra defaults to the first image.
		int current = getIntent().getIntExtra("ID", 0);
		titleView.setText((current + 1) + "/" + app.houseList.size());
		viewPager.setCurrentItem(current);
		if (!TextUtils.isEmpty(getIntent().getStringExtra("sellId"))) {
			sellId = getIntent().getStringExtra("sellId");
		}
		WindowUtils.setupWindow(true, this);
	}

	/**
	 * 重写onkeydown方法，实现返回键退回
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the slide-out animation and consumes the key; every other
		// key is passed to the default handling.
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
		// Paired with onResume so the analytics library can track this screen's session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
