/*
 * Supplies grid or list rows for a HousePreview screen, one per AmenityItem, each with an icon and
 * a label. Rows are recycled through an ItemViewHolder kept in the view's tag, so findViewById
 * runs only when a new row is inflated.
 */
package com.dordezo.ui.rental.house;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.AmenityItem;

import java.util.ArrayList;

final class ImageItemAdapter extends BaseAdapter {
	
	final HousePreview preview;
	Context context;
	ArrayList<AmenityItem> items;
	
	public ImageItemAdapter(HousePreview preview, ArrayList<AmenityItem> items, Context context) {
		this.preview = preview;
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The row id is simply the position, so ids are not stable if items change order.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		View view;
		// A new row is inflated and its two child views are cached in the holder only when there
		// is no recycled view to reuse.
		if (convertView == null) {
			view = (LayoutInflater.from(context)).inflate(R.layout.img_item, null);
			holder = new ItemViewHolder(preview);
			holder.image = (android.widget.ImageView) view.findViewById(R.id.itemimage);
			holder.text = (android.widget.TextView) view.findViewById(R.id.itemtext);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ItemViewHolder) view.getTag();
		}
		// Every bound field is reset on each call, because a recycled row still shows its previous
		// item.
		holder.image.setBackgroundResource(items.get(position).iconRes);
		// A count is appended only when it is non-empty and not "0". For example, name "bed" with
		// count "2" shows "bed*2", while count "0" shows just "bed".
		if(!TextUtils.isEmpty(items.get(position).count) && !items.get(position).count.equals("0")){
			holder.text.setText(items.get(position).name+"*"+items.get(position).count);
		} else {
			holder.text.setText(items.get(position).name);
		}
		return view;
	}
}
