/*
 * Adapts a list of amenity items into icon-and-label cells for the seek-house screen, reusing each
 * cell's holder through the view tag. The label is the item name, followed by a count suffix when
 * a count is set.
 */
package com.dordezo.ui.search.house;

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

  final SeekHouseInformation owner;

  ArrayList<AmenityItem> items;

  Context context;

  public ImageItemAdapter(SeekHouseInformation owner, ArrayList<AmenityItem> infoItems, Context context) {
    this.owner = owner;
    items = infoItems;
    this.context = context;
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int i) {
    return this.items.get(i);
  }

  public final long getItemId(int i) {
    return i;
  }

  public final View getView(int i, View convertView, ViewGroup viewGroup) {
    ImageItemViewHolder viewHolder = null;
    // A new cell is inflated and tagged with its holder only when there is no view to recycle;
    // recycled views already carry their holder in the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.img_item, null);
      viewHolder = new ImageItemViewHolder(owner);
      viewHolder.icon = (ImageView)convertView.findViewById(R.id.itemimage);
      viewHolder.label = (TextView)convertView.findViewById(R.id.itemtext);
      convertView.setTag(viewHolder);

    } else {
      viewHolder = (ImageItemViewHolder)convertView.getTag();
    }
    viewHolder.icon.setBackgroundResource(this.items.get(i).iconRes);
    // An empty count or "0" shows the bare name. For example, name Bed with count 2 gives Bed*2,
    // and count 6 gives Bed*5+.
    if (!TextUtils.isEmpty(this.items.get(i).count) 
        && !this.items.get(i).count.equals("0")) {
      if (!this.items.get(i).count.equals("6")) {
        viewHolder.label.setText(this.items.get(i).name + "*" + this.items.get(i).count);
      } else {
        viewHolder.label.setText(this.items.get(i).name + "*5+");
      }
    } else {
      viewHolder.label.setText(this.items.get(i).name);
    }
    return convertView;
  }
}
