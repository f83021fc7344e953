/*
 * Pages through the images of one search result row and keeps the row's index in position so image
 * taps can find that row in the parent SearchResultAdapter2. Each page is an inflated View that is
 * both added to the ViewPager and returned as its key, which is what isViewFromObject and
 * destroyItem rely on. Images load from the uploads prefix with memory and disk caching and fade
 * in through FadeInDisplayListener.
 */
package com.dordezo.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dordezo.main.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

final class SearchItemImagePagerAdapter extends PagerAdapter {

	private ArrayList<String> imageUrls;
	/**
	 * This is the row index in the parent list, not a page index.
	 */
	int position;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	private com.nostra13.universalimageloader.core.listener.ImageLoadingListener fadeInListener;

	final SearchResultAdapter2 adapter;

	public SearchItemImagePagerAdapter(SearchResultAdapter2 parentAdapter,
			ArrayList images, int pPosition) {
		adapter = parentAdapter;
		imageUrls = images;
		// There is one listener per pager, but its record of shown URIs is static, so an image
		// that already faded in elsewhere appears without a fade here.
		fadeInListener = new FadeInDisplayListener();
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true).cacheOnDisk(true).build();

		this.position = pPosition;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		View imageLayout = LayoutInflater.from(adapter.context).inflate(
				R.layout.house_info_viewpage_image_item, null);
		ImageView item_iv = (ImageView) imageLayout.findViewById(R.id.iv_head);
		// The page index parameter shadows the field; the listener reaches the row through
		// adapter.position.
		item_iv.setOnClickListener(new SearchItemClickListener(this, position));

		imageLoader.displayImage("http://api.rental.example/uploads/mobi/mid/" + imageUrls.get(position),
				item_iv, displayOptions, fadeInListener);

		((ViewPager) view).addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == ((View) obj);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
