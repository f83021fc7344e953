/*
 * Builds a status-filter popup. It inflates a layout with five clickable rows, draws a coloured
 * dot icon for each row, and sends every row's click to the single listener passed in. The popup
 * is about half the screen wide and has a transparent background. The popup keeps no filter state;
 * touches on its content view go to PopupDismissTouchListener.
 */
package com.dordezo.ui.rental.house;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordezo.main.R;

/**
 * 房源状态筛选弹窗
 */
public final class FilterPopupWindow extends PopupWindow {
	/**
	 * Root of the inflated layout; the dismiss touch listener is attached to it at the end of the
	 * constructor.
	 */
	public View contentView;
	
	@SuppressWarnings("deprecation")
	public FilterPopupWindow(Activity activity, View.OnClickListener listener) {
		super(activity);
		
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so its root layout params are not applied;
		// the window width and height are set explicitly below.
		contentView = inflater.inflate(R.layout.rental_house_filter_popwindow,
 null);
		//没有筛选时的图标	
		LinearLayout linearAll = (LinearLayout) contentView.findViewById(R.id.linear_all);
		LinearLayout linearStatus = (LinearLayout) contentView.findViewById(R.id.linear_status);
		LinearLayout linearStatus_01 = (LinearLayout) contentView.findViewById(R.id.linear_status1);
		LinearLayout linearStatus_02 = (LinearLayout) contentView.findViewById(R.id.linear_status2);
		LinearLayout linearStatus_03 = (LinearLayout) contentView.findViewById(R.id.linear_status3);
		//没有筛选时的图标
		ImageView imageAll= (ImageView) contentView.findViewById(R.id.image_all);
		ImageView imageStatus = (ImageView) contentView.findViewById(R.id.image_status);
		ImageView imageStatus_01 = (ImageView) contentView.findViewById(R.id.image_status1);
		ImageView imageStatus_02 = (ImageView) contentView.findViewById(R.id.image_status2);
		ImageView imageStatus_03 = (ImageView) contentView.findViewById(R.id.image_status3);
		//设置图标
		imageAll.setImageBitmap(createDotBitmap("#FDA15E",10));
		imageStatus.setImageBitmap(createDotBitmap("#DA3D3D",10));
		imageStatus_01.setImageBitmap(createDotBitmap("#99CC00",10));
		imageStatus_02.setImageBitmap(createDotBitmap("#60C5D7",10));
		imageStatus_03.setImageBitmap(createDotBitmap("#999999",10));
		
		// All five rows share one listener, so the caller decides what each row does.
		linearAll.setOnClickListener(listener);
		linearStatus.setOnClickListener(listener);
		linearStatus_01.setOnClickListener(listener);
		linearStatus_02.setOnClickListener(listener);
		linearStatus_03.setOnClickListener(listener);

		// 设置弹窗的View
		int w = activity.getWindowManager().getDefaultDisplay().getWidth();
		this.setContentView(contentView);
		// 设置弹窗的宽
		this.setWidth(w/2-(int) (activity.getResources().getDisplayMetrics().density * 20 + 0.5f));
		// 设置弹窗的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Together with the background drawable set below, focusability lets the back key and
		// outside touches dismiss the popup.
		this.setFocusable(true);

		this.setAnimationStyle(R.style.MenuPopTop);
		// 透明背景
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		this.setBackgroundDrawable(dw);
		// 设置触摸监听
		contentView.setOnTouchListener(new PopupDismissTouchListener(this));
	}
	
	/**
	 * Returns a fresh 20x20 ARGB bitmap with a filled, anti-aliased circle. Colour strings shorter
	 * than seven characters fall back to grey. Longer strings go to Color.parseColor, which throws
	 * IllegalArgumentException if it cannot parse them.
	 */
	private static Bitmap createDotBitmap(String color, int dotSize) {
		final int size = 20;
		Bitmap dot = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dot);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		if (color.length() >= 7)
			paint.setColor(Color.parseColor(color));
		else
			paint.setColor(Color.parseColor("#B8B8B8"));
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(3);
		// Centre and radius are both size/2, so the circle touches all four edges of the bitmap.
		canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return dot;
	}
	@Override
	public void dismiss() {
		super.dismiss();
	}
}
