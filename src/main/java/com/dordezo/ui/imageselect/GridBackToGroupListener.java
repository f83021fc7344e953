/*
 * Goes back from the image grid to the album list by starting GroupPicActivity and finishing the
 * grid with a slide-right animation.
 */
package com.dordezo.ui.imageselect;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;

// 返回相册选择界面监听
final class GridBackToGroupListener implements OnClickListener {
    final ImageGridActivity imageActivity;

    GridBackToGroupListener(ImageGridActivity imageGridActivity) {
        imageActivity = imageGridActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(imageActivity, GroupPicActivity.class);
        imageActivity.startActivity(intent);
        // Finishing here keeps the grid off the back stack, so back from the album list does not
        // return to it.
        imageActivity.finish();
        imageActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
