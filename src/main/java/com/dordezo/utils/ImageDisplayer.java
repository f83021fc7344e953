/*
 * Loads images into ImageViews through the Universal Image Loader singleton, with one preset per
 * kind of image. Each method builds new DisplayImageOptions that choose placeholders and caching,
 * and every call passes the same ThumbnailLoadingListener, which fades the result in.
 */
package com.dordezo.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dordezo.main.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class ImageDisplayer
{

    private com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new ThumbnailLoadingListener(this);

    public final void displayThumbnail(String url, ImageView view)
    {
        // Thumbnails decode as RGB_565, are downsampled by an integer factor and are cached on
        // disk only.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).showImageForEmptyUri(R.drawable.pic_thumb).bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(R.drawable.pic_thumb).cacheInMemory(false).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true).build(), loadingListener);
    }

    public final void displayMapIcon(String url, ImageView view)
    {
        // Map icons are cached neither in memory nor on disk, so each call loads the image again.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_loading_map).showImageForEmptyUri(R.drawable.pic_thumb).showImageOnFail(R.drawable.pic_thumb).cacheInMemory(false).cacheOnDisk(false).build(), loadingListener);
    }

    public final void displayAvatar(String url, ImageView view)
    {
        // Avatars show the same drawable while loading, for an empty URI and on failure.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_man).showImageForEmptyUri(R.drawable.icon_man).showImageOnFail(R.drawable.icon_man).cacheInMemory(false).cacheOnDisk(true).build(), loadingListener);
    }

    public final void displayBanner(String url, ImageView view)
    {
        // Banners are the only images here that are also cached in memory.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_banner_loading).showImageForEmptyUri(R.drawable.icon_banner_loading).showImageOnFail(R.drawable.icon_banner_loading).cacheInMemory(true).cacheOnDisk(true).build(), loadingListener);
    }
}
