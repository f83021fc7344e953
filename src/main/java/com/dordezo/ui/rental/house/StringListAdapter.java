/*
 * Simple list adapter for the preview screen. It shows each string as 14sp text in the
 * locaton_gridview_text colour.
 */
package com.dordezo.ui.rental.house;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordezo.main.R;

import java.util.ArrayList;

final class StringListAdapter extends BaseAdapter
{
  ArrayList<String> items;
  final HousePreview activity;

  /**
   * The list is kept, not copied, so later changes appear after notifyDataSetChanged.
   */
  public StringListAdapter(HousePreview housePreviewActivity, ArrayList paramArrayList)
  {
    this.activity = housePreviewActivity;
    this.items = paramArrayList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A new TextView is made on every call and the recycled view is ignored, so no state carries
    // over between rows.
    TextView localTextView = new TextView(activity);
    localTextView.setText((CharSequence)items.get(paramInt));
    localTextView.setTextSize(14.0F);
    localTextView.setTextColor(activity.getResources().getColor(R.color.locaton_gridview_text));
    return localTextView;
  }
}
