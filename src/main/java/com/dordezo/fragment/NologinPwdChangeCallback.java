/*
 * Handles a successful reply to the request keyed by phone: it ignores the JSON body, shows a
 * success toast, clears the user's session data in the app object and in stored preferences, then
 * opens Login and closes ModifyPwd.
 */
package com.dordezo.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.dordezo.main.R;
import com.dordezo.user.Login;
import com.dordezo.utils.JsonCallback;
import com.dordezo.utils.SharedPreferencesUtil;

import org.json.JSONObject;

final class NologinPwdChangeCallback implements JsonCallback {

    final ModifyPwdSubmitListener submitListener;

    NologinPwdChangeCallback(ModifyPwdSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public final void handle(JSONObject jsonObject) {
        Toast.makeText(submitListener.modifyPwd, "新密码更改成功,请重新登录!",
                Toast.LENGTH_LONG).show();
        submitListener.modifyPwd.app.userCache.clear();
        submitListener.modifyPwd.app.userStore.clear();
        submitListener.modifyPwd.app.clearToken();
        submitListener.modifyPwd.app.clearUid();
        submitListener.modifyPwd.app.clearToken();
        submitListener.modifyPwd.app.userPwd = "";
        submitListener.modifyPwd.app.personPhoto = "";
        submitListener.modifyPwd.app.userProfile.name = "";
        SharedPreferencesUtil helper = new SharedPreferencesUtil(
                submitListener.modifyPwd);
        helper.removeKey("userPwd");
        helper.removeKey("uid");
        helper.removeKey("token");
        helper.removeKey("personPhoto");
        // userName is not among the cleared fields, so Login still receives the name held before
        // this reply.
        Intent intent = new Intent(submitListener.modifyPwd,
                Login.class);// 跳转到登录页面
        intent.putExtra("user_name", submitListener.modifyPwd.app.userName);
        // The modify extra marks that Login was reached after a successful password change.
        intent.putExtra("modify", "modifySuccess");
        submitListener.modifyPwd.startActivity(intent);
        submitListener.modifyPwd.finish();
        // Calling overridePendingTransition right after finish makes the left-slide animation
        // apply to this transition.
        submitListener.modifyPwd.overridePendingTransition(
                R.anim.push_left_in, R.anim.push_left_out);
    }
}
