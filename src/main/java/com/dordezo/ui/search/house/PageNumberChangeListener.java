/*
 * Keeps the seek-house gallery's page counter in step with the pager, showing the zero-based index
 * one-based, so page 2 reads 3.
 */
package com.dordezo.ui.search.house;

import android.support.v4.view.ViewPager;

final class PageNumberChangeListener implements ViewPager.OnPageChangeListener {

  final SeekHouseInformation owner;

  PageNumberChangeListener(final SeekHouseInformation owner) {
    this.owner = owner;
  }

  @Override
  public final void onPageScrollStateChanged(int arg0) {
  }

  @Override
  public final void onPageScrolled(int arg0, float arg1, int arg2) {
  }

  @Override
  public final void onPageSelected(int arg0) {
    this.owner.currentNumberText.setText(new StringBuilder().append(arg0 + 1).toString()); 
  }
}
