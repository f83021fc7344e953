package com.dordezo.ui.rental.house;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class EditBrowsePagerAdapter extends PagerAdapter
{
  final HouseImageEditBrowse activity;

  EditBrowsePagerAdapter(HouseImageEditBrowse houseImageEditBrowseActivity)
  {
    this.activity = houseImageEditBrowseActivity;
  }


  public final void destroyItem(View paramView, int paramInt, Object paramObject)
  {
    ((ViewPager)paramView).removeView((View)paramObject);
  }

  
  public final int getCount()
  {
    return activity.imageList.size();
  }

  
  public final Object instantiateItem(View paramView, int paramInt)
  {
    ImageView localImageView = null;
    // Views are built only when the list holds at least pageIndex entries; otherwise null is
    // returned and no page view is added.
    if(activity.imageList.size() >= activity.pageIndex)
    {
    	try
        {
           localImageView = new ImageView(activity);
           localImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
           // Any exception here is swallowed, and the returned page object is whatever view was
           // created before it.
           activity.imageLoader.displayImage((new StringBuilder("file://")).append(activity.imageList.get(paramInt)).toString(), localImageView, activity.displayOptions);
           ((ViewPager)paramView).addView(localImageView, 0);
        }catch (Exception localException)
        {
        }
    }
    return localImageView;
  }

  
  /**
   * A page matches when the object from instantiateItem is the view itself.
   */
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
