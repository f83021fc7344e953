/*
 * Pages through a house's images with one ImageView per URL. Each page loads the fixed uploads
 * prefix plus its list entry and opens the full-screen viewer when tapped. Each page object is the
 * inflated View itself, so isViewFromObject compares references and destroyItem removes that same
 * object. The first image to finish loading also fills firstBitmap through
 * HouseImageLoadingListener.
 */
package com.dordezo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dordezo.main.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 房源信息--图片
 * 
 */

public final class HouseImagePagerAdapter extends PagerAdapter {

	ArrayList<String> imageUrls = new ArrayList<String>();
	Context context;
	/**
	 * Public and null until some page finishes loading.
	 */
	public Bitmap firstBitmap;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	public HouseImagePagerAdapter(Context pContext,
			ArrayList<String> imageUrls2) {
		this.context = pContext;
		imageUrls = imageUrls2;

		// Memory caching is off and disk caching is on, so a revisited page is decoded again from
		// the disk cache.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(false).cacheOnDisk(true).build();
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		if (imageUrls.size() >= position) {
			view = LayoutInflater.from(context).inflate(
					R.layout.house_info_viewpage_image_item, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_head);

			// Every page gets its own loading and progress listener objects, each pointing back to
			// this adapter.
			imageLoader.displayImage("http://api.rental.example/uploads/mobi/mid/" + imageUrls.get(position),
					imageView, displayOptions,
					new HouseImageLoadingListener(this),
					new HouseImageFailListener(this));
			// The captured position tells the viewer which image to open first.
			imageView.setOnClickListener(new HouseImageClickListener(this,
					position));
			((ViewPager) container).addView(view, 0);
		}
		return view;
	}
}
