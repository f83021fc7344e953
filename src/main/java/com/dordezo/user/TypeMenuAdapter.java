/*
 * Backs the type pop-up menu with menu.items, one row per string. Item ids equal positions. Each
 * row is inflated fresh on every call, with a separator under every row except the last.
 */
package com.dordezo.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;

final class TypeMenuAdapter extends BaseAdapter {
	final TypePopMenu menu;

	TypeMenuAdapter(TypePopMenu menu) {
		this.menu = menu;
	}

	@Override
	public int getCount() {
		return menu.items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return menu.items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id equals the position, so callers of getItemIdAtPosition get 0-based indices.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// The recycled view arg1 is not reused, so a new row is inflated for each call.
		View inflate = LayoutInflater.from(menu.context).inflate(R.layout.register_type_pomenu_item, null);

		TextView textView1 = (TextView) inflate.findViewById(R.id.textView1);
		TextView reg_separator_line = (TextView) inflate.findViewById(R.id.reg_separator_line);

		// With 3 items, only row 2 hides its separator line.
		if (arg0 == menu.items.size() - 1) {
			reg_separator_line.setVisibility(View.GONE);
		}
		textView1.setText(menu.items.get(arg0));
		return inflate;
	}

}
