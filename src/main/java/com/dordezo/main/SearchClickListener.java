/*
 * Opens SearchMain on click with no login check; unlike most listeners here it exits with
 * push_left_out instead of push_left_out_not_anim.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.ui.search.house.SearchMain;

//搜索事件
final class SearchClickListener implements View.OnClickListener {

	final MainFrameLayout layout;

	SearchClickListener(MainFrameLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		Intent intent1 = new Intent(layout,SearchMain.class);
		layout.startActivity(intent1);
		layout.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	}

}
