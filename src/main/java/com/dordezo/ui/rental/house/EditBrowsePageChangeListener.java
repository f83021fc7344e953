/*
 * Keeps the edit browser's title in current/total form as pages change. The zero-based page index
 * is shown one-based, so page 0 of 5 images reads 1/5; the scroll callbacks do nothing.
 */
package com.dordezo.ui.rental.house;

import android.support.v4.view.ViewPager;

final class EditBrowsePageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final HouseImageEditBrowse activity;

  EditBrowsePageChangeListener(HouseImageEditBrowse houseImageEditBrowseActivity)
  {
    this.activity = houseImageEditBrowseActivity;
  }


  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  
  public final void onPageSelected(int paramInt)
  {
    this.activity.titleView.setText(new StringBuilder(String.valueOf(paramInt + 1)).append("/").append(activity.imageList.size()).toString());
  }
}
