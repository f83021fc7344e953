/*
 * Deletes the picture at a fixed grid position when its delete mark is tapped, passing that item's
 * label and position to the picture screen's deleteImage.
 */
package com.dordezo.newcontract;

import android.view.View;

final class DeletePictureClickListener implements View.OnClickListener {
	final PictureGridAdapter adapter;
	private final int position;

	DeletePictureClickListener(PictureGridAdapter publishedGridAdapter, int position) {
		this.adapter = publishedGridAdapter;
		this.position =position;
	}

	@Override
	public final void onClick(View view) {
		
		// The position was captured when the row was bound, so an empty list is checked first to
		// keep get from throwing.
		if(adapter.picture.app.houseList.size() == 0){
			return ;
		}
		
		adapter.picture.deleteImage(adapter.picture.app.houseList.get(position).label, position);
	}
}
