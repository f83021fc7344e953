/*
 * Clears the village search field when a finger lifts over the right edge of the field. The touch
 * must land within 38 pixels of the right edge, and the field must hold text.
 */
package com.dordezo.newcontract;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

// OnTouchListener 点击搜索框后的消除图标事件
final class SearchClearTouchListener implements View.OnTouchListener {

	final NewSelectVillage village;

	SearchClearTouchListener(NewSelectVillage village) {
		this.village = village;
	}

	// 抬起手指时若位于右侧清除图标区域且搜索框存在字符串，则清空搜索框
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the event. Any other action or position returns false, so the
		// field handles those touches normally.
		boolean flag = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// The test is on the x position only. For a 500-pixel-wide view, any x above 462
			// counts.
			if ((int) event.getX() > (v.getWidth() - 38)) {

				if (!TextUtils.isEmpty(village.searchEdit.getText())) {
					village.searchEdit.setText("");

					// The touch is passed to the field while its input type is TYPE_NULL. The
					// saved type is then restored so later typing behaves as before.
					int inType = village.searchEdit.getInputType();

					village.searchEdit.setInputType(InputType.TYPE_NULL);

					village.searchEdit.onTouchEvent(event);

					village.searchEdit.setInputType(inType);

					flag = true;
				}
			}
			break;
		}
		return flag;
	}
	
}
