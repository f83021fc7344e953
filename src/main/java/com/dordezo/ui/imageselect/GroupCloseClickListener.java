/*
 * Closes the album list screen with the slide-right exit animation and changes no selection state.
 */
package com.dordezo.ui.imageselect;

import android.view.View;
import android.view.View.OnClickListener;

import com.dordezo.main.R;

// 关闭按钮监听
final class GroupCloseClickListener implements OnClickListener {
    final GroupPicActivity groupActivity;

    GroupCloseClickListener(GroupPicActivity groupActivity) {
        this.groupActivity = groupActivity;
        
    }

    @Override
    public final void onClick(View v) {
        groupActivity.finish();
        groupActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
    
}
