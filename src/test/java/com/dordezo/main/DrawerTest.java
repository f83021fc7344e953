/*
 * Drives the side drawer of MainFrameLayout in three states: logged out, logged in as the seed
 * landlord, and restarted with a "login" extra after a login. The two tables pair each drawer view
 * id with the activity its click must start, and USER_ITEMS adds the int "code" extra that Login
 * must receive when nobody is logged in. Every check goes through clickItem, which clicks, takes
 * the next started intent and compares its component with the expected class.
 */
package com.dordezo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dordezo.JobTest;
import com.dordezo.appointment.MyReservationList;
import com.dordezo.appointment.RentReservationList;
import com.dordezo.fragment.UserRegisterStep1;
import com.dordezo.landlordaction.RentOutHouse;
import com.dordezo.ohter.AboutUs;
import com.dordezo.ohter.VersionInformation;
import com.dordezo.ui.rental.house.HousingManage;
import com.dordezo.ui.sign.MyRentHouse;
import com.dordezo.user.Login;
import com.dordezo.user.SeekHouseCollect;
import com.dordezo.user.UserInfomation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrawerTest extends JobTest {

    /** Drawer items that need a user: the screen each opens and the code it gives Login otherwise. */
    static final Object[][] USER_ITEMS = {{R.id.ll_landlord, RentOutHouse.class, 7},
            {R.id.ll_housingManage, HousingManage.class, 2}, {R.id.tv_my_rentHouse, MyRentHouse.class, 8},
            {R.id.tv_myReservation, RentReservationList.class, 9}, {R.id.ll_appointment, MyReservationList.class, 10},
            {R.id.tv_my_collect, SeekHouseCollect.class, 3}};
    /** Drawer items open to anyone. */
    static final Object[][] FREE_ITEMS = {{R.id.layout_scan, ScanHouseActivity.class},
            {R.id.layout_versionInformation, VersionInformation.class}, {R.id.layout_aboutUs, AboutUs.class},
            {R.id.tv_login, Login.class}};

    /**
     * Clicks the view with this id and asserts that the next started activity is screen. The
     * assertion message is the view's resource entry name, so a failing row of either table names
     * its own view. The intent is returned so callers can read its extras.
     */
    static Intent clickItem(MainFrameLayout main, int id, Class<? extends Activity> screen) {
        click(main, id);
        Intent next = nextIntent(main);
        assertEquals(main.getResources().getResourceEntryName(id), screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void loggedOutTheDrawerSendsEachUserItemToLoginWithItsCode() {
        MainFrameLayout main = openMain();
        // Logged out, the not-logged-in header is visible and the logged-in header is gone, and
        // the loops below depend on that state.
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_notLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_logged).getVisibility());
        for (Object[] item : USER_ITEMS) {
            // Each user-only item must land on Login with its own code, for example ll_landlord
            // gives 7 and tv_my_collect gives 3. The default of -1 makes a missing extra fail
            // instead of matching, and the boxed int is compared with the Integer in slot 2.
            assertEquals(item[2], clickItem(main, (Integer) item[0], Login.class).getIntExtra("code", -1));
        }
        for (Object[] item : FREE_ITEMS) {
            // The unchecked cast holds because every FREE_ITEMS row keeps a Class in slot 1; these
            // items open their own screen without a login.
            clickItem(main, (Integer) item[0], (Class<? extends Activity>) item[1]);
        }
        // Register sits outside both tables because it opens UserRegisterStep1 with code 1.
        assertEquals(1, clickItem(main, R.id.tv_register, UserRegisterStep1.class).getIntExtra("code", -1));
    }

    @Test
    public void loggedInTheDrawerShowsTheUserAndOpensEachScreen() {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_logged).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_notLogin).getVisibility());
        // The phone number is shown masked, with four middle digits replaced by stars.
        assertEquals("138****0000", text(main, R.id.tv_login_phone));
        // the seed landlord has no photo: the man's picture stands for him
        View drawer = main.findViewById(R.id.main_left_drawer_layout);
        // Only checks that some background is set on iv_head; the lookup is scoped to the drawer,
        // so a view with the same id elsewhere cannot satisfy it.
        assertNotNull(drawer.findViewById(R.id.iv_head).getBackground());
        for (Object[] item : USER_ITEMS) {
            // Once logged in, the same USER_ITEMS ids open their own screens directly instead of
            // Login.
            clickItem(main, (Integer) item[0], (Class<? extends Activity>) item[1]);
        }
        clickItem(main, R.id.rl_userInfo, UserInfomation.class);
    }

    @Test
    public void afterAPasswordChangeTheMainFrameShowsTheLoggedOutMenu() {
        logIn(LANDLORD, LANDLORD_PASSWORD);
        // Even though logIn ran just before, starting the frame with the "login" extra set to
        // "login" must bring back the logged-out menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainFrameLayout.class).putExtra("login", "login");
        MainFrameLayout main = start(MainFrameLayout.class, intent);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_notLogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_logged).getVisibility());
    }
}
