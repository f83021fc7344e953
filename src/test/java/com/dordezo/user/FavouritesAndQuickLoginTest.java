/*
 * Covers three ways to sign in, plus the favourites list, all against StubServer: quick login by
 * SMS code from the login screen, the login dialog opened from a house page, and the list of
 * marked houses. SMS codes are read back with StubServer.smsCode after the request button is
 * tapped, so each code entry first waits until a code exists. Results are checked in the stored
 * preferences and, for quick login, against the server's own profile.
 */
package com.dordezo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;
import com.dordezo.ui.search.house.HouseInformation;
import com.dordezo.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** SMS quick login, the login dialog of house detail, and the favourites list. */
public class FavouritesAndQuickLoginTest extends JobTest {

    private static final String PHONE = "13900000021";

    /**
     * Types the phone on the password login screen before switching to quick login, which must
     * carry the number over. It then requests a code, waits until the server has one, and submits
     * it. Callers follow the returned screen to see where the login leads.
     */
    private static FastLogin quickLoginFrom(Intent loginIntent) {
        Login login = start(Login.class, loginIntent);
        type(login, R.id.et_user_name, PHONE);
        click(login, R.id.tv_fast_login);
        FastLogin fast = follow(login, FastLogin.class);
        assertEquals(PHONE, text(fast, R.id.et_fast_login_inputTel));
        click(fast, R.id.bt_fast_login_code);
        waitFor(() -> StubServer.smsCode(PHONE) != null);
        type(fast, R.id.et_fast_login_inputCode, StubServer.smsCode(PHONE));
        click(fast, R.id.bt_fast_login);
        return fast;
    }

    @Test
    public void aQuickLoginFromTheLoginScreenOpensTheMainFrameWithASession() {
        FastLogin fast = quickLoginFrom(new Intent(RuntimeEnvironment.getApplication(), Login.class));
        MainFrameLayout main = follow(fast, MainFrameLayout.class);
        assertEquals(PHONE, new SharedPreferencesUtil(main).getString("userName"));
        // Reading the profile with the stored uid and token shows that the saved session is one
        // the server accepts.
        assertEquals(PHONE, stubCall("/user/profile", null, "uid", new SharedPreferencesUtil(main).getString("uid"),
                "token", new SharedPreferencesUtil(main).getString("token")).optString("mobile"));
    }

    @Test
    public void quickLoginChecksItsFieldsAndAWrongCode() {
        FastLogin fast = start(FastLogin.class, new Intent(RuntimeEnvironment.getApplication(), FastLogin.class));
        click(fast, R.id.bt_fast_login);
        // With both fields empty, the phone is checked first; the code prompt appears only after a
        // phone is entered.
        assertTrue(dialogShows("请输入手机号"));
        type(fast, R.id.et_fast_login_inputTel, PHONE);
        click(fast, R.id.bt_fast_login);
        assertTrue(dialogShows("请输入验证码"));
        click(fast, R.id.bt_fast_login_code);
        waitFor(() -> StubServer.smsCode(PHONE) != null);
        // Picks whichever of two six-digit strings differs from the issued code, so the entry is
        // wrong whatever code was sent.
        type(fast, R.id.et_fast_login_inputCode, StubServer.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(fast, R.id.bt_fast_login);
        waitForToast("验证码错误");
    }

    @Test
    public void theHouseLoginDialogLogsInByCodeOrPasswordAndAnswersOk() {
        // The extras carry a sell id and an empty room id.
        Intent fromHouse = new Intent(RuntimeEnvironment.getApplication(), FastAndLoginDialog.class)
                .putExtra("sellid", houses()[0]).putExtra("roomId", "");
        FastAndLoginDialog quick = start(FastAndLoginDialog.class, fromHouse);
        quick.telInput.setText(PHONE);
        quick.getCodeButton.performClick();
        waitFor(() -> StubServer.smsCode(PHONE) != null);
        quick.codeInput.setText(StubServer.smsCode(PHONE));
        // The fields are set directly, and the login button is looked up in the dialog's own view
        // rather than in the activity.
        quick.dialog.findViewById(R.id.bt_login_dialog_login).performClick();
        waitFor(quick::isFinishing);
        // Both login modes must finish the activity with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());

        FastAndLoginDialog byPassword = start(FastAndLoginDialog.class, fromHouse);
        // The radio button switches the same dialog to password login. A wrong password leaves it
        // open with the server's message, and the right one finishes it.
        byPassword.dialog.findViewById(R.id.rb_login_dialog).performClick();
        byPassword.telInput.setText(LANDLORD);
        byPassword.pwdInput.setText("wrong2468");
        byPassword.dialog.findViewById(R.id.bt_login_dialog_login).performClick();
        waitForToast("手机号或密码错误");
        byPassword.pwdInput.setText(LANDLORD_PASSWORD);
        byPassword.dialog.findViewById(R.id.bt_login_dialog_login).performClick();
        waitFor(byPassword::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(byPassword).getResultCode());
        assertEquals(LANDLORD, new SharedPreferencesUtil(byPassword).getString("userName"));
    }

    @Test
    public void collectedHousesAreListedNewestFirstAndARowOpensTheHouse() {
        String[] auth = newTenant(PHONE, "rent2468x");
        String first = houses()[0], second = houses()[1];
        // Marks the two houses on the server in this order, so the second one is the newest mark.
        for (String sellId : new String[] {first, second}) {
            stubCall("/find/mark", null, "uid", auth[0], "token", auth[1], "sellId", sellId);
        }
        MainFrameLayout main = logIn(PHONE, "rent2468x");
        click(main, R.id.tv_my_collect);
        SeekHouseCollect collect = follow(main, SeekHouseCollect.class);
        waitFor(() -> collect.marks.size() == 2);
        assertEquals(second, collect.marks.get(0).sellId);
        ListView list = collect.listView.getRefreshableView();
        // Position 2 opens the first house, which is marks index 1. The list counts one row before
        // the first mark, so its positions run one ahead of the mark indexes.
        list.performItemClick(null, 2, 0);
        Intent open = nextIntent(collect);
        assertEquals(HouseInformation.class.getName(), open.getComponent().getClassName());
        assertEquals(first, open.getStringExtra("sellid"));
    }
}
