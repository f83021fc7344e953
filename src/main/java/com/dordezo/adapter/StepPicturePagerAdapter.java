/*
 * Shows the house photos held in GlobalApplication.houseList as pages, or a single add-image
 * placeholder when that list is empty. The count and the page contents are read from the shared
 * list on each call, so they follow whatever the list holds at that moment. Every page, whether
 * photo or placeholder, opens StepHousePicture through StepPictureClickListener.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class StepPicturePagerAdapter extends PagerAdapter {

	Context context;
	String sellId;
	private GlobalApplication application;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;

	public StepPicturePagerAdapter(Context pContext, String pSellId) {
		this.context = pContext;
		sellId = pSellId;
		// context must be an Activity whose Application is GlobalApplication, or this cast throws.
		application = (GlobalApplication) ((Activity) context).getApplication();

		// IN_SAMPLE_INT downsamples by whole-number factors while decoding.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
	}

	@Override
	public int getCount() {
		// An empty list still yields one page: size 0 gives 1, and size 3 gives 3.
		return application.houseList.size() == 0 ? 1
				: application.houseList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((View) object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View view, int position) {
		View imageLayout = LayoutInflater.from(context).inflate(
				R.layout.image_viewpage_item, null);
		ImageView item_iv = (ImageView) imageLayout.findViewById(R.id.iv);
		// With no photos, the single page shows only the add-image background and starts no load.
		if (application.houseList.size() == 0) {
			imageLayout
					.setBackgroundResource(R.drawable.publish_gallery_add_image);
		} else {
			// Each photo's URL is the uploads prefix plus the entry's value field.
			imageLoader
					.displayImage("http://api.rental.example/uploads/mobi/mid/"
							+ application.houseList.get(position).value,
							item_iv, displayOptions);
		}
		((ViewPager) view).addView(imageLayout, 0);
		// The listener is attached to the whole page layout, so a tap anywhere on the page counts.
		imageLayout.setOnClickListener(new StepPictureClickListener(this));
		return imageLayout;
	}
}
