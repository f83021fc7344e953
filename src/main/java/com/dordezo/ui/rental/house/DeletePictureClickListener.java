/*
 * Handles a cell's delete mark. It asks the picture step to delete the entry at its position,
 * passing the label the upload stored as the server's imgId, and does nothing when the list is
 * empty.
 */
package com.dordezo.ui.rental.house;

import android.view.View;

final class DeletePictureClickListener
  implements View.OnClickListener
{
  final PictureGridAdapter adapter;
  private final int position;

  DeletePictureClickListener(PictureGridAdapter photoGridAdapter, int paramInt)
  {
    this.adapter = photoGridAdapter;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    if(this.adapter.picture.app.houseList.size() !=0)
    {
    	this.adapter.picture.deleteImage(adapter.picture.app.houseList.get(position).label, position);
    }
  }
}
