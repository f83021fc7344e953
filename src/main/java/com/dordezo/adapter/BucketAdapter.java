/*
 * Binds a list of image buckets to rows that show each bucket's label, its item count and a
 * thumbnail taken from its first item. Rows are recycled through a BucketViewHolder stored in the
 * view tag. Thumbnails load from local files through the shared ImageLoader, and
 * BucketImageLoadingListener fades each one in once it is decoded.
 */
package com.dordezo.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordezo.main.R;
import com.dordezo.model.PagedItems;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class BucketAdapter extends BaseAdapter { // Adapter for image buckets

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions displayOptions = null;

    private Activity activity;
    private List<PagedItems> buckets;

    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new BucketImageLoadingListener(this);

    private final String logTag = getClass().getSimpleName();

    public BucketAdapter(Activity activity, List<PagedItems> buckets) {
        this.activity = activity;
        this.buckets = buckets;
        // Local files are cached in memory only. A placeholder shows while an image loads, and the
        // loading drawable stands in for an empty or failed URI.
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.white_bg_loading).showImageForEmptyUri(R.drawable.loading).showImageOnFail(R.drawable.loading)
                .cacheInMemory(true).cacheOnDisk(false).build();
    }

    @Override
    public int getCount() {
        return buckets != null ? buckets.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers must read buckets directly rather than
        // through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BucketViewHolder holder;

        // A fresh row is inflated and its child views are looked up once; later calls reuse the
        // holder kept in the tag.
        if (convertView == null) {
            holder = new BucketViewHolder(this);
            convertView = View.inflate(activity, R.layout.item_image_bucket, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.countText = (TextView) convertView.findViewById(R.id.count);

            convertView.setTag(holder);
        } else {

            holder = (BucketViewHolder) convertView.getTag();
        }

        PagedItems item = buckets.get(position);
        holder.countText.setText(item.count + "");
        holder.nameText.setText(item.label);

        // The selection mark is always hidden in bucket rows, including recycled ones.
        holder.selectedIcon.setVisibility(View.GONE);

        if (item.items != null && item.items.size() > 0) {

            String thumbnailPath = item.items.get(0).value;
            holder.thumbnail.setTag(thumbnailPath);

            imageLoader.displayImage("file://" + thumbnailPath, holder.thumbnail, displayOptions, this.loadingListener);
        } else {

            // Clearing the bitmap stops a recycled row from keeping the thumbnail of an earlier
            // bucket.
            holder.thumbnail.setImageBitmap(null);
            Log.e(this.logTag, "no images in bucket " + item.label);
        }

        return convertView;
    }
}
