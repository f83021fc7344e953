/*
 * Opens HouseImageEditBrowse to preview the images currently selected in the grid. The selected
 * paths are copied from the adapter's map into a list passed as the "imageList" extra. With
 * nothing selected, a toast is shown instead and no screen opens.
 */
package com.dordezo.ui.imageselect;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.ui.rental.house.HouseImageEditBrowse;

import java.util.ArrayList;
import java.util.Iterator;

// 相册预览OnClickListener
final class PreviewClickListener implements OnClickListener {
    final ImageGridActivity imageActivity;

    PreviewClickListener(ImageGridActivity imageGridActivity) {
        imageActivity = imageGridActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(imageActivity, HouseImageEditBrowse.class);
        ArrayList<String> imgs = new ArrayList<String>();
        // Reads the values of the adapter's selection map, so the preview order follows that map's
        // iteration order.
        Iterator<String> iterator = imageActivity.imageAdapter.selectedPaths.values().iterator();
        while (iterator.hasNext())
            imgs.add(iterator.next());
        // An empty selection never starts the preview screen.
        if (imgs.size() != 0) {
            intent.putStringArrayListExtra("imageList", imgs);
            imageActivity.startActivity(intent);
            imageActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else {
            Toast.makeText(imageActivity, "还没选择图片!", Toast.LENGTH_SHORT).show();
        }
    }
}
