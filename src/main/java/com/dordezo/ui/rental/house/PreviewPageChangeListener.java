/*
 * Updates the preview screen's current-page number when the pager selects a page. The zero-based
 * index is shown one-based, so page 0 shows 1.
 */
package com.dordezo.ui.rental.house;

import android.support.v4.view.ViewPager;

final class PreviewPageChangeListener
		implements ViewPager.OnPageChangeListener
{
	final HousePreview activity;

	PreviewPageChangeListener(HousePreview housePreviewActivity)
	{
		this.activity = housePreviewActivity;
	}


	public final void onPageScrollStateChanged(int paramInt)
	{
	}


	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}


	public final void onPageSelected(int paramInt)
	{
		this.activity.currentNumber.setText(new StringBuilder(String.valueOf(paramInt + 1)).toString());
	}
}
