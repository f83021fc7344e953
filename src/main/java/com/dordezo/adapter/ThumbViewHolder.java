/*
 * Caches a row's thumbnail and name text, plus its owning AreaAdapter, for reuse.
 */
package com.dordezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbViewHolder {

    ImageView thumbnail;
    TextView nameText;

    final AreaAdapter outer;

    ThumbViewHolder(AreaAdapter adapter) {
        this.outer = adapter;
    }
}
