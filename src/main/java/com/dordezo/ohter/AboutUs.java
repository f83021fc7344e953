/*
 * Shows a static about page: one back button wired to AboutUsBackClickListener, and a translucent
 * status bar.
 */
package com.dordezo.ohter;

import android.app.Activity;
import android.os.Bundle;

import com.dordezo.main.R;
import com.dordezo.utils.WindowUtils;
import com.umeng.analytics.MobclickAgent;

/**
* 描述：关于我们界面
*/

public class AboutUs extends Activity{

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.other_about_us);

			//返回按钮当击后退出
			findViewById(R.id.back_btn).setOnClickListener(new AboutUsBackClickListener(this));

			WindowUtils.setTranslucentStatus(true, this);
		}

		@Override
		public void onPause() {
			super.onPause();
			// Paired with MobclickAgent.onResume below so that Umeng can time the visit to this
			// page.
			MobclickAgent.onPause(this);
		}

		@Override
		public void onResume() {
			super.onResume();
			MobclickAgent.onResume(this);
		}
}
