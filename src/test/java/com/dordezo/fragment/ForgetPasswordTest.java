/*
 * Walks the three-step password reset that starts from the login screen. Step one carries over the
 * phone typed at login, step two takes the SMS code the stub server issued for that phone, and
 * step three sets the new password, after which Login opens with the phone already filled in. The
 * second test checks each step's refusals: a malformed phone, an unregistered one, a missing
 * confirmation, a mismatch and a password that is too simple.
 */
package com.dordezo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;
import com.dordezo.user.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ForgetPasswordTest extends JobTest {

    /**
     * Returns step three for a phone the stub server knows, and asserts on the way that step one
     * was prefilled from the login field.
     */
    private static UserForgetStep3 stepThree(String phone) {
        Login login = start(Login.class, new Intent(RuntimeEnvironment.getApplication(), Login.class));
        type(login, R.id.et_user_name, phone);
        click(login, R.id.tv_forget);
        UserForgetStep1 step1 = follow(login, UserForgetStep1.class);
        assertEquals(phone, text(step1, R.id.et_inputTel));
        click(step1, R.id.bt_step1_next);
        UserForgetStep2 step2 = follow(step1, UserForgetStep2.class);
        // The code is read from the stub server only after step one's next button has asked for
        // it.
        type(step2, R.id.et_inputCode, StubServer.smsCode(phone));
        click(step2, R.id.bt_code_next);
        return follow(step2, UserForgetStep3.class);
    }

    @Test
    public void theLandlordResetsAForgottenPasswordAndLogsInWithTheNewOne() {
        UserForgetStep3 step3 = stepThree(LANDLORD);
        type(step3, R.id.et_forget_input_pwd, "new2468x");
        type(step3, R.id.et_input_new_pwd, "new2468x");
        click(step3, R.id.bt_step3_register);
        Login login = follow(step3, Login.class);
        waitForToast("修改成功，请重新登录");
        assertEquals(LANDLORD, text(login, R.id.et_user_name));
        type(login, R.id.et_user_pwd, "new2468x");
        click(login, R.id.btn_submit);
        follow(login, MainFrameLayout.class);
    }

    @Test
    public void anUnknownPhoneIsSentToRegisterAndMismatchedPasswordsAreRefused() {
        UserForgetStep1 step1 = start(UserForgetStep1.class,
                new Intent(RuntimeEnvironment.getApplication(), UserForgetStep1.class));
        type(step1, R.id.et_inputTel, "139000");
        click(step1, R.id.bt_step1_next);
        // The short number is refused at once, without waitFor, while the unknown number needs the
        // server's reply and so is waited for.
        assertTrue(dialogShows("手机号码格式不正确，请重新填写"));
        type(step1, R.id.et_inputTel, "13900000009");
        click(step1, R.id.bt_step1_next);
        waitFor(() -> dialogShows("该手机号不存在，请先注册"));

        UserForgetStep3 step3 = stepThree(LANDLORD);
        type(step3, R.id.et_forget_input_pwd, "new2468x");
        // Only the first field is filled, so the screen asks for the confirmation before comparing
        // the two.
        click(step3, R.id.bt_step3_register);
        assertTrue(dialogShows("为了您的账号安全，请再次输入您的密码。"));
        type(step3, R.id.et_input_new_pwd, "new2468y");
        click(step3, R.id.bt_step3_register);
        assertTrue(dialogShows("两次输入的密码不一致，\n请重新输入。"));
        // The two entries match, but the password is still refused as too simple.
        type(step3, R.id.et_forget_input_pwd, "abcdefg");
        type(step3, R.id.et_input_new_pwd, "abcdefg");
        click(step3, R.id.bt_step3_register);
        assertTrue(dialogShows("您的密码过于简单，为了您的账号安全，请重新输入。"));
    }
}
