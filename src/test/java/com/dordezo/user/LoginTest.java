/*
 * Checks password login on the Login screen: where a successful login leads, where the session is
 * kept, how the code extra picks the next screen, and two refusals. submit starts a fresh Login
 * for every attempt, so each route and each refusal runs on its own screen.
 */
package com.dordezo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordezo.JobTest;
import com.dordezo.fragment.UserRegisterStep1;
import com.dordezo.main.GlobalApplication;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends JobTest {

    /**
     * Fills in phone and password and submits without waiting; callers wait for the outcome they
     * expect.
     */
    private static Login submit(Intent intent, String phone, String password) {
        Login login = start(Login.class, intent);
        type(login, R.id.et_user_name, phone);
        type(login, R.id.et_user_pwd, password);
        click(login, R.id.btn_submit);
        return login;
    }

    private static Intent withCode(int code) {
        return new Intent(RuntimeEnvironment.getApplication(), Login.class).putExtra("code", code);
    }

    @Test
    public void theLandlordLogsInAndTheSessionIsKeptWhereTheAppReadsIt() {
        Login login = submit(new Intent(RuntimeEnvironment.getApplication(), Login.class), LANDLORD, LANDLORD_PASSWORD);
        // A login without a code opens the main frame and passes the loginJudge extra.
        Intent next = nextIntent(login);
        assertEquals(MainFrameLayout.class.getName(), next.getComponent().getClassName());
        assertEquals("loginJudge", next.getStringExtra("loginJudge"));
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(login);
        GlobalApplication app = (GlobalApplication) login.getApplication();
        // The uid and token must be stored both in the application object and in preferences, and
        // the two copies must agree.
        assertEquals(app.getUid(), prefs.getString("uid"));
        assertEquals(app.getToken(), prefs.getString("token"));
        assertEquals(LANDLORD, prefs.getString("userName"));
        assertEquals(LANDLORD, stubCall("/user/profile", null, "uid", prefs.getString("uid"),
                "token", prefs.getString("token")).optString("mobile"));
    }

    @Test
    public void eachCallersCodeLandsOnItsScreen() {
        // Each pair is a code and the class it must open, given relative to the com.dordezo
        // package.
        Object[][] routes = {{2, "ui.rental.house.HousingManage"}, {3, "user.SeekHouseCollect"},
                {6, "ui.sign.StepOneApplySigning"}, {7, "landlordaction.RentOutHouse"}, {8, "ui.sign.MyRentHouse"},
                {9, "appointment.RentReservationList"}, {10, "appointment.MyReservationList"}};
        for (Object[] route : routes) {
            Login login = submit(withCode((Integer) route[0]), LANDLORD, LANDLORD_PASSWORD);
            // Putting the code in the assertion message makes a failure name its route.
            assertEquals("code " + route[0], "com.dordezo." + route[1], nextIntent(login).getComponent().getClassName());
        }
    }

    @Test
    public void anUnknownPhoneIsOfferedRegistrationAndAWrongPasswordShowsTheServersMessage() {
        Login login = submit(new Intent(RuntimeEnvironment.getApplication(), Login.class), "13900000005", "abc2468");
        // An unknown phone gets a dialog whose positive button opens the first registration step.
        waitFor(() -> dialogShows("用户不存在"));
        clickInDialog(R.id.btn_pos);
        follow(login, UserRegisterStep1.class);

        Login again = submit(new Intent(RuntimeEnvironment.getApplication(), Login.class), LANDLORD, "wrong2468");
        waitFor(() -> dialogShows("手机号或密码错误"));
        // A wrong password shows the server's message, keeps the screen open and stores no uid.
        assertFalse(again.isFinishing());
        assertTrue(new SharedPreferencesUtil(again).getString("uid").isEmpty());
    }
}
