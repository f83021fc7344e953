/*
 * Caches one grid cell's thumbnail, selection mark and caption so recycled cells skip view
 * lookups.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {

    ImageView thumbnail;
    TextView nameText;
    ImageView selectedIcon;

    final ImageGridAdapter outer;

    GridViewHolder(ImageGridAdapter imageGridAdapter) {
        this.outer = imageGridAdapter;
    }
}
