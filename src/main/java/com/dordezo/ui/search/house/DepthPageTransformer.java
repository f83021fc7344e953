package com.dordezo.ui.search.house;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class DepthPageTransformer implements ViewPager.PageTransformer
{
  @Override
  public void transformPage(View view, float position) {
      int pageWidth = view.getWidth();
      int pageHeight = view.getHeight();

      if (position < -1) { // [-Infinity,-1)
          // This page is way off-screen to the left.
          view.setAlpha(0);
          
      }else if (position <= 1) { // [-1,1]
          // Modify the default slide transition to shrink the page as well
          float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
          float vertMargin = pageHeight * (1 - scaleFactor) / 2;
          float horzMargin = pageWidth * (1 - scaleFactor) / 2;
          if (position < 0) {
              view.setTranslationX(horzMargin - vertMargin / 2);
          } else {
              view.setTranslationX(-horzMargin + vertMargin / 2);
          }

          // Scale the page down (between 0.85 and 1)
          view.setScaleX(scaleFactor);
          view.setScaleY(scaleFactor);

          // Fade the page relative to its size.
          view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * 0.5f);

        } else { // (1,+Infinity]
          // This page is way off-screen to the right.
          view.setAlpha(0);
      }
  }
 }
