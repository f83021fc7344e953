/*
 * Keeps the page counter of the house detail gallery in step with the pager. The selected page
 * index is zero-based and is shown one-based, so page 0 reads 1.
 */
package com.dordezo.ui.search.house;

import android.support.v4.view.ViewPager;

final class HousePageChangeListener implements ViewPager.OnPageChangeListener {

  final HouseInformation owner;

  HousePageChangeListener(final HouseInformation owner) { this.owner = owner; }

  @Override
  public final void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public final void onPageScrolled(int arg0, float arg1, int arg2) {

  }

  @Override
  public final void onPageSelected(int arg0) {
    owner.currentNumberText.setText(new StringBuilder().append(arg0 + 1).toString());

  }
}
