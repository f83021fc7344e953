/*
 * Toggles one grid image's selection on click and keeps the adapter's selectedCount, selectedPaths
 * and the cell's visuals in step. Each new count is reported to the selection listener. Picks are
 * capped by the adapter's count plus the size of app.houseList; at the cap a chosen image can
 * still be unchosen, but a new pick only sends message 0 to the handler.
 */
package com.dordezo.adapter;

import android.graphics.Color;
import android.os.Message;
import android.view.View;

import com.dordezo.main.R;
import com.dordezo.model.Choice;

final class ImageItemClickListener implements View.OnClickListener {

    final ImageGridAdapter outer;
    private final int position;
    private final GridViewHolder holder;
    private final Choice item;

    ImageItemClickListener(ImageGridAdapter imageGridAdapter, int position, Choice item, GridViewHolder holder) {
        this.outer = imageGridAdapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        // The path is read from the adapter's list at the captured position, so selectedPaths is
        // keyed the same way for adding and removing.
        String path = this.outer.images.get(this.position).value;

        // At most 10 images in total, counting those already chosen
        if (this.outer.app.houseList.size() + this.outer.selectedCount < 10) {
            // For example, with 7 images in houseList and 2 picked here, 9 < 10 lets this click
            // toggle, and a new pick raises the total to 10.
            item.selected = !item.selected;

            if (item.selected) {

                holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
                holder.nameText.setBackgroundResource(R.drawable.bgd_relatly_line);
                this.outer.selectedCount += 1;
                if (this.outer.selectionListener != null) {
                    this.outer.selectionListener.onCountChanged(this.outer.selectedCount);
                }

                this.outer.selectedPaths.put(path, path);
            } else if (!item.selected) {

                holder.selectedIcon.setImageResource(-1);

                holder.nameText.setBackgroundColor(Color.TRANSPARENT);
                this.outer.selectedCount -= 1;
                if (this.outer.selectionListener != null) {
                    this.outer.selectionListener.onCountChanged(this.outer.selectedCount);
                }
                this.outer.selectedPaths.remove(path);
            }
        } else if (this.outer.app.houseList.size() + this.outer.selectedCount >= 10) {

            // At the cap, for example 7 + 3, clicking a picked image still unpicks it and lowers
            // the count to 9.
            if (item.selected) {

                item.selected = !item.selected;
                holder.selectedIcon.setImageResource(-1);
                this.outer.selectedCount -= 1;
                this.outer.selectedPaths.remove(path);

                holder.selectedIcon.setImageResource(-1);
                holder.nameText.setBackgroundColor(Color.TRANSPARENT);
                if (this.outer.selectionListener != null) {
                    this.outer.selectionListener.onCountChanged(this.outer.selectedCount);
                }

            } else {

                // An unpicked image at the cap only sends message 0 to the handler; nothing else
                // changes.
                Message.obtain(this.outer.handler, 0).sendToTarget();
            }
        }
    }
}
