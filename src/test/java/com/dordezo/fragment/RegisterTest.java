/*
 * Covers the three-step registration started from Login. Step one takes the phone, step two shows
 * it masked and takes the SMS code from the stub server, and step three takes the password and
 * returns to Login with the phone filled in. The other two tests start step one directly with a
 * "code" extra of 1. They check each refusal, from an empty, malformed or already-registered phone
 * to a wrong code and passwords that are too short or too simple.
 */
package com.dordezo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;
import com.dordezo.user.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RegisterTest extends JobTest {

    private static final String PHONE = "13900000001";

    private static Login loginScreen() {
        return start(Login.class, new Intent(RuntimeEnvironment.getApplication(), Login.class));
    }

    @Test
    public void aNewUserRegistersInThreeStepsThenLogsInWithTheNewPassword() {
        Login login = loginScreen();
        type(login, R.id.et_user_name, PHONE);
        click(login, R.id.btn_register);
        UserRegisterStep1 step1 = follow(login, UserRegisterStep1.class);
        assertEquals(PHONE, text(step1, R.id.et_inputTel));
        click(step1, R.id.bt_step1_next);

        UserRegisterStep2 step2 = follow(step1, UserRegisterStep2.class);
        // The mask keeps the first three and last four digits: 13900000001 becomes 139****0001.
        assertEquals("139****0001", text(step2, R.id.tv_step2_tel));
        type(step2, R.id.et_inputCode, StubServer.smsCode(PHONE));
        click(step2, R.id.bt_code_next);

        UserRegisterStep3 step3 = follow(step2, UserRegisterStep3.class);
        type(step3, R.id.et_input_pwd, "house2468");
        // judgeImage is visible as soon as an acceptable password has been typed.
        assertEquals(View.VISIBLE, step3.judgeImage.getVisibility());
        click(step3, R.id.bt_step3_register);

        Login again = follow(step3, Login.class);
        waitForToast("注册成功，请重新登录");
        assertEquals(PHONE, text(again, R.id.et_user_name));
        type(again, R.id.et_user_pwd, "house2468");
        click(again, R.id.btn_submit);
        follow(again, MainFrameLayout.class);
    }

    @Test
    public void stepOneRejectsAnEmptyOrShortPhoneAndOffersLoginForAKnownOne() {
        UserRegisterStep1 step1 = start(UserRegisterStep1.class,
                new Intent(RuntimeEnvironment.getApplication(), UserRegisterStep1.class).putExtra("code", 1));
        click(step1, R.id.bt_step1_next);
        assertTrue(dialogShows("请填写正确的手机号码"));
        // A seven-digit number fails the local format check with a dialog.
        type(step1, R.id.et_inputTel, "1390000");
        click(step1, R.id.bt_step1_next);
        assertTrue(dialogShows("手机号格式不正确，请重新填写"));
        // This number has eleven digits but does not start with 1, and it is refused with a toast
        // instead of a dialog.
        type(step1, R.id.et_inputTel, "23900000001");
        click(step1, R.id.bt_step1_next);
        waitForToast("请输入正确的手机号码");
        // A registered phone passes the local checks, so the refusal arrives from the server and
        // must be waited for.
        type(step1, R.id.et_inputTel, LANDLORD);
        click(step1, R.id.bt_step1_next);
        waitFor(() -> dialogShows("该手机号已经注册，\n请直接登录。"));
    }

    @Test
    public void aWrongCodeAndWeakPasswordsAreRefusedWithTheScreensMessages() {
        UserRegisterStep1 step1 = start(UserRegisterStep1.class,
                new Intent(RuntimeEnvironment.getApplication(), UserRegisterStep1.class).putExtra("code", 1));
        type(step1, R.id.et_inputTel, PHONE);
        click(step1, R.id.bt_step1_next);
        UserRegisterStep2 step2 = follow(step1, UserRegisterStep2.class);
        String code = StubServer.smsCode(PHONE);
        // Five digits fail the local code-format check before any request is sent.
        type(step2, R.id.et_inputCode, "12345");
        click(step2, R.id.bt_code_next);
        assertTrue(dialogShows("验证码格式不正确，请重新填写"));
        // Picks a six-digit code that differs from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(step2, R.id.et_inputCode, code.equals("000000") ? "111111" : "000000");
        click(step2, R.id.bt_code_next);
        waitForToast("验证码错误");
        type(step2, R.id.et_inputCode, code);
        click(step2, R.id.bt_code_next);

        UserRegisterStep3 step3 = follow(step2, UserRegisterStep3.class);
        type(step3, R.id.et_input_pwd, "ab12");
        click(step3, R.id.bt_step3_register);
        assertTrue(dialogShows("请填写6-16位密码"));
        // Both entries pass the length check but are refused as too simple, and the field is
        // emptied after each.
        for (String weak : new String[] {"123456", "aaaaaaa"}) {
            type(step3, R.id.et_input_pwd, weak);
            click(step3, R.id.bt_step3_register);
            assertTrue(weak, dialogShows("您输入的密码过于简单，\n请重新输入。"));
            assertEquals("", text(step3, R.id.et_input_pwd));
        }
    }
}
