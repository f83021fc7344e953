/*
 * On click, hands the stored activity to the static WebviewActivity.showShareDialog; nothing else
 * happens here.
 */
package com.dordezo.main;

import android.view.View;

//分享菜单点击事件监听器
final class ShareMenuClickListener implements View.OnClickListener {
	//主容器实例
    final WebviewActivity activity;

    ShareMenuClickListener(final WebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
    	WebviewActivity.showShareDialog(activity);
	}
}
