/*
 * Exercises ModifyPwd from two entry points. One is a logged-in user reaching it through the
 * account screen; the other is a login with a password that is too simple, which forces a change
 * before any session exists. Both paths end on Login with a success toast, followed by a login
 * with the new password. The third test starts the screen directly and checks the local validation
 * messages and which fields each refusal clears.
 */
package com.dordezo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;
import com.dordezo.user.Login;
import com.dordezo.user.UserInfomation;
import com.dordezo.utils.UserInfoChecker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ModifyPwdTest extends JobTest {

    /**
     * Each call overwrites all three fields in the order old, new, confirm, and then submits.
     */
    private static void change(ModifyPwd modify, String old, String pwd, String sure) {
        type(modify, R.id.et_inputOldPwd, old);
        type(modify, R.id.et_inputNewPwd, pwd);
        type(modify, R.id.et_inputSurePwd, sure);
        click(modify, R.id.bt_modify_pwd);
    }

    @Test
    public void aLoggedInUserChangesThePasswordFromMyAccountAndIsLoggedOut() {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        click(main, R.id.rl_userInfo);
        UserInfomation account = follow(main, UserInfomation.class);
        click(account, R.id.relativelayout_person_info_change);
        ModifyPwd modify = follow(account, ModifyPwd.class);
        // A wrong old password is refused by the server with a toast and the screen stays open, so
        // the next change runs on the same screen.
        change(modify, "wrong999", "new2468x", "new2468x");
        waitForToast("原密码错误");
        change(modify, LANDLORD_PASSWORD, "new2468x", "new2468x");
        Login login = follow(modify, Login.class);
        waitForToast("新密码更改成功,请重新登录!");
        // Once the change succeeds, the stored user info is no longer complete, so the old session
        // cannot be reused.
        assertFalse(UserInfoChecker.isUserInfoComplete(login));
        assertEquals(LANDLORD, text(login, R.id.et_user_name));
        type(login, R.id.et_user_pwd, "new2468x");
        click(login, R.id.btn_submit);
        follow(login, MainFrameLayout.class);
    }

    @Test
    public void aTooSimplePasswordAtLoginMustBeChangedWithoutASession() {
        // Asking for a code first gives StubServer.smsCode a code to return for registering this
        // phone.
        stubCall("/user/getcode", null, "phone", "13900000002");
        stubCall("/user/reg", null, "login_name", "13900000002", "password", "111111",
                "check_code", StubServer.smsCode("13900000002"));
        Login login = start(Login.class, new Intent(RuntimeEnvironment.getApplication(), Login.class));
        type(login, R.id.et_user_name, "13900000002");
        type(login, R.id.et_user_pwd, "111111");
        click(login, R.id.btn_submit);
        waitFor(() -> dialogShows("系统已升级，您的密码过于简单，为了您更好的使用，请修改密码。"));
        // The positive button of the upgrade dialog leads to ModifyPwd without any session.
        clickInDialog(R.id.btn_pos);
        ModifyPwd modify = follow(login, ModifyPwd.class);
        change(modify, "111111", "home2468", "home2468");
        Login again = follow(modify, Login.class);
        waitForToast("新密码更改成功,请重新登录!");
        type(again, R.id.et_user_name, "13900000002");
        type(again, R.id.et_user_pwd, "home2468");
        click(again, R.id.btn_submit);
        MainFrameLayout main = follow(again, MainFrameLayout.class);
        // A normal login with the new password leaves the user info complete.
        assertTrue(UserInfoChecker.isUserInfoComplete(main));
    }

    @Test
    public void emptyShortWeakAndMismatchedNewPasswordsGetTheScreensMessages() {
        ModifyPwd modify = start(ModifyPwd.class, new Intent(RuntimeEnvironment.getApplication(), ModifyPwd.class));
        change(modify, "", "", "");
        assertTrue(dialogShows("请填写密码"));
        change(modify, "old2468x", "abc12", "abc12");
        assertTrue(dialogShows("为了您的账号安全，密码不得低于6位，请重新输入。"));
        change(modify, "old2468x", "654321", "654321");
        assertTrue(dialogShows("您的密码过于简单，为了您的账号安全，请重新输入。"));
        // A weak new password empties the old-password field, while the mismatch below leaves it
        // as typed.
        assertEquals("", text(modify, R.id.et_inputOldPwd));
        change(modify, "old2468x", "new2468x", "new2468y");
        assertTrue(dialogShows("两次输入的密码不一致，\n请重新输入。"));
        assertEquals("old2468x", text(modify, R.id.et_inputOldPwd));
    }
}
