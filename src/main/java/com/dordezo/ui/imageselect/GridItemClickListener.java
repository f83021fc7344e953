/*
 * Handles a tap on a grid cell by making the image adapter redraw every cell, so a changed
 * selection shows at once.
 */
package com.dordezo.ui.imageselect;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

// 相册图片点击监听
final class GridItemClickListener implements OnItemClickListener {
    final ImageGridActivity imageActivity;

    GridItemClickListener(ImageGridActivity imageGridActivity) {
        imageActivity = imageGridActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        imageActivity.imageAdapter.notifyDataSetChanged();// 选中图片改变显示的效果
    }
}
