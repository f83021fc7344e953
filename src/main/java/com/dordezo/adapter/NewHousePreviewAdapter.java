/*
 * Pages through the images of the application-wide house list. Each page is an inflated view whose
 * image the shared loader fetches from an upload path plus the entry's value. With an empty list
 * the pager still shows one page with a placeholder background. Every page gets a
 * HousePreviewClickListener, and pages are rebuilt after each data change.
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

public class NewHousePreviewAdapter extends PagerAdapter {
	Context context;
	private GlobalApplication application;
	
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private DisplayImageOptions displayOptions = null;
	
	public NewHousePreviewAdapter(Context context){
		this.context = context;
		// The context must be an Activity, because it is cast to reach the GlobalApplication that
		// holds houseList.
		application = (GlobalApplication) ((Activity)context).getApplication();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.im_nocontent).
								showImageOnFail(R.drawable.im_nocontent).cacheInMemory(true).bitmapConfig(Bitmap.Config.ARGB_8888).
								cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public int getCount() {
		// Returning 1 for an empty list keeps one placeholder page visible instead of an empty
		// pager.
		if(application.houseList.size()==0){
			return 1;
		}else{
			return application.houseList.size();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the view itself, because instantiateItem returns it.
		return view==(View)object;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager destroy and recreate every page after
		// notifyDataSetChanged, so changes to houseList show up.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.image_viewpage_item, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.iv);
		
		if(application.houseList.size()==0){
			view.setBackgroundResource(R.drawable.new_create_add_photo);
		}else{
			// The image URL is the fixed upload path followed by this entry's value.
			imageLoader.displayImage("http://api.lettings.example/uploads/mobi/mid/" + application.houseList.get(position).value, imageView, displayOptions);
		}
		
		((ViewPager) container).addView(view, 0);
		
		view.setOnClickListener(new HousePreviewClickListener(this));
		return view;
	}

	
}
