/*
 * Opens the image grid for the tapped album. That album's item list is passed as a serializable
 * extra, the album screen finishes, and the grid slides in from the right.
 */
package com.dordezo.ui.imageselect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dordezo.main.R;

import java.io.Serializable;

// 选择相册监听
final class GroupItemClickListener implements OnItemClickListener {
    final GroupPicActivity groupActivity;

    GroupItemClickListener(GroupPicActivity groupActivity) {
        this.groupActivity = groupActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(groupActivity, ImageGridActivity.class);
        // The extra key is imageListKey, whose value "imagelist" is the same literal
        // ImageGridActivity reads. Changing one without the other leaves the grid without images.
        intent.putExtra(groupActivity.imageListKey, (Serializable)groupActivity.groups.get(position).items);
        groupActivity.finish();
        groupActivity.startActivity(intent);
        groupActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
