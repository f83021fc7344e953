package com.dordezo.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dordezo.main.R;
import com.nostra13.universalimageloader.core.e_2;

public final class ImageDisplayer
{

    /**
     * One listener is shared by all four display methods, so every load goes through
     * ThumbnailLoadingListener.
     */
    private com.nostra13.universalimageloader.core.a.e loadingListener = new ThumbnailLoadingListener(this);

    public final void displayThumbnail(String url, ImageView view)
    {
        // Only thumbnails use RGB_565, which drops alpha and needs 2 bytes per pixel instead of 4.
        com.nostra13.universalimageloader.core.f.a().a(url, view, new e_2().a(R.drawable.loading).b(R.drawable.pic_thumb).a(Bitmap.Config.RGB_565).c(R.drawable.pic_thumb).a(false).d(com.nostra13.universalimageloader.core.a.g.d).b(true).a(), loadingListener);
    }

    public final void displayMapIcon(String url, ImageView view)
    {
        com.nostra13.universalimageloader.core.f.a().a(url, view, new e_2().a(R.drawable.icon_loading_map).b(R.drawable.pic_thumb).c(R.drawable.pic_thumb).a(false).b(false).a(), loadingListener);
    }

    public final void displayAvatar(String url, ImageView view)
    {
        // The same icon_man drawable is passed to a, b and c.
        com.nostra13.universalimageloader.core.f.a().a(url, view, new e_2().a(R.drawable.icon_man).b(R.drawable.icon_man).c(R.drawable.icon_man).a(false).b(true).a(), loadingListener);
    }

    public final void displayBanner(String url, ImageView view)
    {
        com.nostra13.universalimageloader.core.f.a().a(url, view, new e_2().a(R.drawable.icon_banner_loading).b(R.drawable.icon_banner_loading).c(R.drawable.icon_banner_loading).a(true).b(true).a(), loadingListener);
    }
}
