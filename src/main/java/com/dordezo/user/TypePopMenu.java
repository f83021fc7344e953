/*
 * Builds a popup that shows a ListView inside a PopupWindow; its adapter receives this menu, and
 * items starts empty.
 */
package com.dordezo.user;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dordezo.main.R;

import java.util.ArrayList;

public class TypePopMenu {
	private PopupWindow popupWindow;
	 private ListView listView;



	Context context;
	ArrayList<String> items;
	
	public TypePopMenu(Context context){
		this.context=context;
		View layout=LayoutInflater.from(context).inflate(R.layout.register_id_type_popmenu, null);
		// Created before the adapter below, so the adapter never finds a null list through this
		// menu.
		items=new ArrayList<>();
		listView=(ListView) layout.findViewById(R.id.pop_menu_lv);
		listView.setAdapter(new TypeMenuAdapter(this));
		popupWindow = new PopupWindow(layout, 220, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Width is the ppcpopmenu_width dimension in pixels; height wraps the list.
		popupWindow =new PopupWindow(layout, context.getResources().getDimensionPixelSize(R.dimen.ppcpopmenu_width), ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
}
