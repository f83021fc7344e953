/*
 * Shows a list of strings on the seek-house screen as plain text cells at 14sp in the
 * locaton_gridview_text colour; an item's id is its position.
 */
package com.dordezo.ui.search.house;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;

import java.util.ArrayList;

final class StringListAdapter extends BaseAdapter {

  final SeekHouseInformation owner;

  ArrayList<String> items;

  public StringListAdapter(SeekHouseInformation owner, ArrayList<String> infoItems) {
    this.owner = owner;
    items = infoItems;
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
    // A new TextView is built for every position, and convertView is never reused.
    TextView textView = new TextView(this.owner);
    textView.setText(this.items.get(i));
    textView.setTextSize(14.0F);
    textView.setTextColor(this.owner.getResources().getColor(R.color.locaton_gridview_text));
    return textView;
  }
}
