/*
 * On click, opens the Login screen from the MainFrameLayout and swaps the default transition for
 * the push-left animations. The frame is not finished, so going back returns to it.
 */
package com.dordezo.main;

import android.content.Intent;
import android.view.View;

import com.dordezo.user.Login;

//登录按钮监听器
final class LoginNavigateListener implements View.OnClickListener {
	//主容器实例
    final MainFrameLayout frame;

    LoginNavigateListener(MainFrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public final void onClick(View v) {
        Intent config = new Intent(frame, Login.class);
        frame.startActivity(config);
        frame.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out_not_anim);
    }
}
