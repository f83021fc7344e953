/*
 * Base activity for the signing and lease screens. It handles the back key by finishing with a
 * slide-right transition and reports pause and resume to the analytics agent. It also provides
 * shared helpers for house-image options and for sizing a ListView to its rows.
 */
package com.dordezo.ui.sign;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dordezo.main.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

/**
 * 签约和租约页面的共同部分：返回键右滑关闭，暂停和恢复时统计
 */
public abstract class SignScreen extends FragmentActivity {

	/**
	 * 房源图片的显示配置
	 */
	static DisplayImageOptions houseImageOptions() {
		// Each call returns a new options object with memory and disk caching; the same drawable
		// covers both an empty URI and a failed load.
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent)
				.showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.cacheOnDisk(true).build();
	}

	/**
	 * 方法描述：设置ListView高度
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
			// Each row is built fresh with a null convertView and measured without constraints, so
			// its natural height is what gets summed.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows, so there are count-1 of them; for example, 3 rows of 100
		// px with 2 px dividers give 304, and an empty adapter gives 0.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			// Returning true consumes the key, so the default back handling does not run after
			// finish().
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
