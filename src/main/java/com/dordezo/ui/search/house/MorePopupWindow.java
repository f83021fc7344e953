/*
 * Builds the more-options popup for the house detail screen. Its share and home rows both use the
 * one click listener passed in, which tells them apart by view id. The popup is focusable, wraps
 * its content height, has a transparent background and closes through PopupTouchListener.
 */
package com.dordezo.ui.search.house;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordezo.main.R;

public final class MorePopupWindow extends PopupWindow {

  public View view;

  public MorePopupWindow(Activity context, View.OnClickListener onClickListener) {
    super(context);
    LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    view = mInflater.inflate(R.layout.house_info_more_popwindow, null);
    LinearLayout linear_share = (LinearLayout)view.findViewById(R.id.linear_share);
    LinearLayout linear_home = (LinearLayout)view.findViewById(R.id.linear_home);
    linear_share.setOnClickListener(onClickListener);
    linear_home.setOnClickListener(onClickListener);
    int with = context.getWindowManager().getDefaultDisplay().getWidth();
    this.setContentView(view);
    // The width is half the screen width minus 35dp in pixels, rounded. At 1080 pixels wide and
    // density 3, that is 540 minus 105, so 435.
    int width = (int) (35 * context.getResources().getDisplayMetrics().density + 0.5f);

    this.setWidth(with / 2 - width);
    this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    this.setFocusable(true);
    this.setAnimationStyle(R.style.MenuPopTop);
    ColorDrawable dw = new ColorDrawable(0x00000000);
    this.setBackgroundDrawable(dw);

    view.setOnTouchListener(new PopupTouchListener(this));
  }
  
  public final void dismiss() {
    super.dismiss();
  }
}
