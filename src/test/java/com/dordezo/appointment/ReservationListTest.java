/*
 * Checks the two booking lists against bookings made directly through the stub server: the
 * tenant's MyReservationList and the landlord's RentReservationList. Each row opens a detail
 * screen whose house row leads to HouseInformation for sell id 1002. tenantBooked creates a
 * booking for a fresh tenant before anyone logs in, while withoutBookingsBothListsSayThereAreNone
 * runs with none. Both lists hold one row ahead of the bookings, so a count of 2 means one booking
 * and the first booking sits at position 1.
 */
package com.dordezo.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class ReservationListTest extends JobTest {

    private static final String TENANT = "13900000002", PASSWORD = "rent3579";

    /** The tenant's booking of the seed landlord's first house (set-up through the server). */
    private void tenantBooked() {
        String[] t = newTenant(TENANT, PASSWORD);
        // This booking is expected back as 随时看房, 女 and 90后 for "0-0-0", gender "2" and age "90".
        stubCall("/user/appointmentHouse", null, "uid", t[0], "token", t[1], "house_sell_id", "1002",
                "appoint_time", "0-0-0", "gender", "2", "age", "90", "msg", "下班后看房");
    }

    /** Waits for the list's first row and taps it. */
    private static void tapFirstRow(Activity screen, int listId) {
        ListView list = ((PullToRefreshListView) screen.findViewById(listId)).getRefreshableView();
        // The adapter can still be null while the list loads; a count above 1 means at least one
        // booking beyond the row at position 0.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // 望京 is the text the first booking's row is expected to show for house 1002.
        assertTrue(shows(screen, "望京"));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idle();
    }

    @Test
    public void theTenantSeesHisBookingAndItsDetail() {
        tenantBooked();
        MainFrameLayout main = logIn(TENANT, PASSWORD);
        click(main, R.id.ll_appointment);
        MyReservationList list = follow(main, MyReservationList.class);
        tapFirstRow(list, R.id.lv_reservation);
        AppointmentShowHouseDetailRental detail = follow(list, AppointmentShowHouseDetailRental.class);
        waitFor(() -> shows(detail, "下班后看房"));
        // The detail screen shows the stored time, gender and age, plus the booking's state text.
        assertTrue(shows(detail, "随时看房") && shows(detail, "女") && shows(detail, "90后") && shows(detail, "已提交该预约"));
        click(detail, R.id.rl_total);
        Intent house = nextIntent(detail);
        // nextIntent only reads the intent that the tap started, so the house screen itself is
        // never built here.
        assertEquals(HouseInformation.class.getName(), house.getComponent().getClassName());
        assertEquals("1002", house.getStringExtra("sellid"));
    }

    @Test
    public void theLandlordSeesTheBookingWithTheTenantsPhone() {
        tenantBooked();
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        click(main, R.id.tv_myReservation);
        RentReservationList list = follow(main, RentReservationList.class);
        tapFirstRow(list, R.id.lv_rentReservation);
        assertTrue(shows(list, "90后"));
        AppointmentShowHouseDetailLandload detail = follow(list, AppointmentShowHouseDetailLandload.class);
        // The landlord's detail screen is ready once it shows the tenant's phone number.
        waitFor(() -> shows(detail, TENANT));
        assertTrue(shows(detail, "下班后看房") && shows(detail, "90后") && shows(detail, "对方在"));
        click(detail, R.id.rl_total);
        Intent house = nextIntent(detail);
        assertEquals("1002", house.getStringExtra("sellid"));
        // The landlord's path to the house adds a flag extra of "landload", which the tenant's
        // path is not checked for.
        assertEquals("landload", house.getStringExtra("flag"));
    }

    @Test
    public void withoutBookingsBothListsSayThereAreNone() {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        click(main, R.id.tv_myReservation);
        RentReservationList landlords = follow(main, RentReservationList.class);
        waitFor(() -> shows(landlords, "小乐正在努力帮你找租客"));
        // The drawer on main is still usable after the landlord list opened, so both empty lists
        // are checked in one session.
        click(main, R.id.ll_appointment);
        MyReservationList tenants = follow(main, MyReservationList.class);
        waitFor(() -> shows(tenants, "还没有预约房源"));
    }

    @Test
    public void pullingTheListShowsANewBooking() {
        tenantBooked();
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        click(main, R.id.tv_myReservation);
        RentReservationList list = follow(main, RentReservationList.class);
        PullToRefreshListView pull = list.findViewById(R.id.lv_rentReservation);
        // Waiting for the first booking to load means the later refresh is the only way the second
        // booking can appear.
        waitFor(() -> pull.getRefreshableView().getCount() == 2);
        String[] other = newTenant("13900000012", PASSWORD);
        stubCall("/user/appointmentHouse", null, "uid", other[0], "token", other[1], "house_sell_id", "1005",
                "appoint_time", "0-0-0", "gender", "1", "age", "80", "msg", "");
        // setRefreshing(true) triggers a reload, which is expected to add the new booking for
        // house 1005 (华清嘉园) while keeping the 望京 row.
        pull.setRefreshing(true);
        waitFor(() -> shows(list, "华清嘉园"));
        assertTrue(shows(list, "望京"));
    }
}
