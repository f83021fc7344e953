/*
 * Closes the image grid without touching any selection and plays the slide-right exit animation.
 */
package com.dordezo.ui.imageselect;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;

// 返回发布房产信息界面监听
final class GridCloseClickListener implements OnClickListener {
    final ImageGridActivity imageActivity;

    GridCloseClickListener(ImageGridActivity imageGridActivity) {
        imageActivity = imageGridActivity;
    }

    @Override
    public final void onClick(View v) {
        imageActivity.finish();
        imageActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
