/*
 * Keeps one bucket row's thumbnail, selection mark and two texts so recycled rows skip
 * findViewById lookups.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class BucketViewHolder {

    ImageView thumbnail;
    TextView countText;
    ImageView selectedIcon;
    TextView nameText;

    final BucketAdapter outer;

    BucketViewHolder(BucketAdapter adapter) {
        this.outer = adapter;
    }
}
