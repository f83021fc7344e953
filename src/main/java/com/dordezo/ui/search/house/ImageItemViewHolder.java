/*
 * Holds the icon and label views of one amenity cell so that recycled cells skip findViewById.
 */
package com.dordezo.ui.search.house;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageItemViewHolder {

  final SeekHouseInformation owner;

  ImageView icon;

  TextView label;

  ImageItemViewHolder(SeekHouseInformation owner) {
    this.owner = owner;
  }
}
