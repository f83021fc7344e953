/*
 * Confirms the photos picked in ImageGridActivity. The selected paths are copied out of the
 * adapter's map, then appended to both the global selected-path list and the application's house
 * image list, up to ten entries in houseList. The activity then closes with a slide-right
 * transition.
 */
package com.dordezo.ui.imageselect;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;
import com.dordezo.model.GlobalState;
import com.dordezo.model.OptionItem;

import java.util.ArrayList;
import java.util.Iterator;

// 确认选择监听
final class ConfirmSelectClickListener implements OnClickListener {
    final ImageGridActivity imageActivity;

    ConfirmSelectClickListener(ImageGridActivity imageGridActivity) {
        imageActivity = imageGridActivity;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<String> imgs = new ArrayList<String>();
        // Only the map's values are used, and their order is whatever the map's iteration order
        // is.
        Iterator<String> iterator = imageActivity.imageAdapter.selectedPaths.values().iterator();
        while (iterator.hasNext()) {
            imgs.add(iterator.next());
        }
        // When the hint flag is set, the activity is finished early and the flag is reset. The
        // paths below are still added.
        if (GlobalState.showHint == true) {
            imageActivity.finish();
            GlobalState.showHint = false;
        }

        for (int i = 0; i < imgs.size(); i++) {
            // The cap is checked per image. With 8 items already in houseList and 4 selected, the
            // first 2 are added and the other 2 are dropped.
            if (imageActivity.app.houseList.size() < 10) {
                GlobalState.selectedPaths.add(imgs.get(i));
                OptionItem item = new OptionItem();
                item.selected = false;
                item.value = imgs.get(i);
                imageActivity.app.houseList.add(item);
            }
        }
        imageActivity.finish();
        imageActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
