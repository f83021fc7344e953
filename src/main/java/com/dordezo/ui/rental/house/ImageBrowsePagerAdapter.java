/*
 * Pager adapter for the house image browser, with one page per entry of the application's shared
 * house list. Each page loads its image from the remote upload path, using the entry's stored
 * value as the file name.
 */
package com.dordezo.ui.rental.house;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class ImageBrowsePagerAdapter extends PagerAdapter
{
  final HouseImageBrowse activity;

  ImageBrowsePagerAdapter(HouseImageBrowse houseImageDetailActivity)
  {
    this.activity = houseImageDetailActivity;
  }

  @Override
  public final void destroyItem(View paramView, int paramInt, Object paramObject)
  {
    ((ViewPager)paramView).removeView((View)paramObject);
  }

  @Override
  public final int getCount()
  {
    // The count reads the shared list directly, so after the list changes the pager needs a new or
    // notified adapter; the delete handler sets a new one.
    return activity.app.houseList.size();
  }

  @Override
  public final Object instantiateItem(View paramView, int paramInt)
  {
    ImageView localImageView = new ImageView(activity);
    localImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Entries shown here are uploaded pictures, so their value is a server file name appended to
    // the remote image base path.
    activity.imageLoader.displayImage(new StringBuilder("http://api.rental.example/uploads/mobi/mid/").append(activity.app.houseList.get(paramInt).value).toString(), localImageView, activity.displayOptions);
    ((ViewPager)paramView).addView(localImageView, 0);
    return localImageView;
  }

  @Override
  public final boolean isViewFromObject(View paramView, Object paramObject)
  {
    boolean bool;
    if (paramView == paramObject)
      bool = true;
    else
      bool = false;
    return bool;
  }
}
