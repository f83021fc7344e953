/*
 * Closes the web page. When the activity's type is "web" and the application has no userName, it
 * first opens MainFrameLayout with slide animations. In every case finish runs and the push-right
 * transition is applied.
 */
package com.dordezo.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

//web页面关闭事件监听器
final class WebviewCloseListener implements View.OnClickListener {
	//主容器实例
    final WebviewActivity activity;

    WebviewCloseListener(final WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
    	GlobalApplication application = (GlobalApplication) activity.getApplication();
		if(!TextUtils.isEmpty(activity.type) && activity.type.equals("web") && TextUtils.isEmpty(application.userName)){
			Intent intent = new Intent(activity, MainFrameLayout.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.in_from_right,
					R.anim.out_to_left);
			activity.finish();
		}
    	
		activity.finish();
		// Coming last, this transition replaces the one set in the branch above.
		activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
