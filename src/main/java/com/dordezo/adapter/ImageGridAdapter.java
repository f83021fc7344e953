/*
 * Shows a grid of local images the user can pick, marking each chosen one and giving its caption a
 * background. Selection lives in each Choice's selected flag. selectedCount and selectedPaths are
 * updated by the ImageItemClickListener attached to every cell, which also posts to handler when
 * the limit is reached and reports counts to selectionListener.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.model.Choice;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImageGridAdapter extends BaseAdapter {

    GlobalApplication app;
    /**
     * Optional; when it is null, count changes go unreported.
     */
    OnCountChangedListener selectionListener = null;
    /**
     * Used as a set: each chosen path maps to itself and is added or removed on each click.
     */
    public Map<String, String> selectedPaths = new HashMap<String, String>();
    /**
     * Counts picks made in this grid only; the click listener adds it to app.houseList's size to
     * enforce the limit.
     */
    int selectedCount = 0;

    /**
     * Receives message 0 when the user tries to pick beyond the limit.
     */
    Handler handler;
    private Activity activity;
    List<Choice> images;

    private DisplayImageOptions displayOptions = null;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new GridImageLoadingListener(this);

    public ImageGridAdapter(Activity activity, List<Choice> images, Handler handler) {
        this.activity = activity;
        this.app = (GlobalApplication) activity.getApplication();
        this.images = images;
        this.handler = handler;
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.white_bg_loading).showImageForEmptyUri(R.drawable.pic_thumb).showImageOnFail(R.drawable.pic_thumb).cacheInMemory(true).cacheOnDisk(false)
                .build();
    }

    public final void setSelectionListener(OnCountChangedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public final int getCount() {
        return images != null ? this.images.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Always null; items are reached through images instead.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {

        GridViewHolder holder;

        if (convertView == null) {

            holder = new GridViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.nameText = ((TextView) convertView.findViewById(R.id.item_image_grid_text));
            convertView.setTag(holder);
        } else {

            holder = (GridViewHolder) convertView.getTag();
        }

        Choice item = this.images.get(position);
        holder.thumbnail.setTag(item.value);

        Log.d("item.imagePath", item.value);
        imageLoader.displayImage(("file://" + holder.thumbnail.getTag()), holder.thumbnail, this.displayOptions,
                this.loadingListener);

        // Selection visuals are redrawn from item.selected on every bind, since a recycled cell
        // may still show another image's state.
        if (item.selected) {
            holder.selectedIcon.setImageResource(R.drawable.icon_data_select);
            holder.nameText.setBackgroundResource(R.drawable.bgd_relatly_line);
        } else {
            holder.selectedIcon.setImageResource(-1);
            holder.nameText.setBackgroundColor(0);
        }

        // A new listener on each bind ties the click to this position, item and holder rather than
        // those of the cell's earlier use.
        holder.thumbnail.setOnClickListener(new ImageItemClickListener(this, position, item, holder));

        return convertView;
    }
}
