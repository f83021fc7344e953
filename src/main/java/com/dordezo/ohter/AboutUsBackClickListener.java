/*
 * Closes the About screen when its back control is tapped, with a slide-right transition.
 * overridePendingTransition is called right after finish so that it applies to this exit.
 */
package com.dordezo.ohter;

import android.view.View;

import com.dordezo.main.R;

/**关于我们界面返回当击后退出**/
final  class AboutUsBackClickListener implements View.OnClickListener {
	
	final AboutUs activity;
	
	AboutUsBackClickListener(AboutUs activity2) {
		this.activity=activity2;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_right_out);
	}
}
