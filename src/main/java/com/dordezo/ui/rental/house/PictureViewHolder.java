/*
 * Holds the views of one picture grid cell so getView can reuse them from the cell's tag instead
 * of looking them up again.
 */
package com.dordezo.ui.rental.house;

import android.widget.ImageView;
import android.widget.TextView;

public final class PictureViewHolder
{
  final PictureGridAdapter adapter;
  public ImageView deleteMark;
  public ImageView image;
  public TextView hint;

  public PictureViewHolder(PictureGridAdapter photoGridAdapter)
  {
    this.adapter = photoGridAdapter;
  }
}
