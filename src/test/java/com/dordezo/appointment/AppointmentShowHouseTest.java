/*
 * Drives the tenant's viewing-booking form from end to end through the JobTest helpers. Each test
 * registers a fresh tenant, opens house 1002 from the home list and fills the AppointmentShowHouse
 * form by tapping its rows and the bottom-sheet lists. The tests then check what the stub server
 * stored by reading /user/getAppointmentInfo. The tenant field holds the pair that newTenant
 * returns and tenantsBooking reads it, so newTenant must run before bookingForm or tenantsBooking.
 * The other cases cover prefilling from an earlier booking and the order in which the form asks
 * for missing fields.
 */
package com.dordezo.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseDetailTest;
import com.dordezo.ui.search.house.HouseInformation;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppointmentShowHouseTest extends JobTest {

    /**
     * HOUSE is checked against the opened screen's intent extra, so a test knows it is booking the
     * same house it later finds in the stored booking.
     */
    private static final String TENANT = "13900000001", PASSWORD = "rent3579", HOUSE = "1002";

    /**
     * Index 0 is sent as uid and index 1 as token in every stub call below.
     */
    private String[] tenant;

    /** Logs the tenant in, opens the house as the home list does and taps 预约看房. */
    private AppointmentShowHouse bookingForm() {
        HouseInformation house = HouseDetailTest.openFromHome(logIn(TENANT, PASSWORD));
        assertEquals(HOUSE, house.getIntent().getStringExtra("sellid"));
        click(house, R.id.ll_appointment);
        forgetLastClick(); // the list's tap was just now
        return follow(house, AppointmentShowHouse.class);
    }

    /** Taps a row of the bottom sheet that is showing (time or age). */
    private static void pick(int listId, int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        // The row view comes from the adapter at that position, and the position also serves as
        // the id; idle lets the selection update the form before the test reads it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private JSONObject tenantsBooking() throws Exception {
        // Takes the first entry of appoint_info, which is the booking this test made, because each
        // test books once with a newly registered tenant.
        return stubCall("/user/getAppointmentInfo", null, "uid", tenant[0], "token", tenant[1], "role", "0")
                .getJSONArray("appoint_info").getJSONObject(0);
    }

    private static String offlineMessage() {
        // The form reports missing fields in a dialog's offline_msg text rather than in a toast,
        // so the message is read from the latest dialog.
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.offline_msg)).getText().toString();
    }

    @Test
    public void aTenantBooksAViewingAtAnyTime() throws Exception {
        tenant = newTenant(TENANT, PASSWORD);
        AppointmentShowHouse form = bookingForm();
        // The form repeats the house's area and monthly price.
        assertTrue(shows(form, "78㎡") && shows(form, "4500"));
        click(form, R.id.rl_time);
        // Time row 0 is shown on the form as 随时 but is stored by the server as 随时看房.
        pick(R.id.lv_time, 0);
        assertEquals("随时", text(form, R.id.tv_show_time));
        click(form, R.id.rb_man);
        click(form, R.id.rl_age);
        // Age row 1 is stored as "80", while a stored "90" is shown as 90后, so the rows map to
        // decade values.
        pick(R.id.lv_age, 1);
        type(form, R.id.et_house_describe, "周末下午方便");
        click(form, R.id.rl_submit_apply);
        waitForToast("申请成功，请等待出租人（顾问）联系");
        assertTrue(form.isFinishing());
        JSONObject booking = tenantsBooking();
        assertEquals("随时看房", booking.getString("appoint_time"));
        assertEquals("男", booking.getString("gender"));
        assertEquals("80", booking.getString("age"));
    }

    @Test
    public void aViewingOnAChosenDaySendsThatDay() throws Exception {
        tenant = newTenant(TENANT, PASSWORD);
        AppointmentShowHouse form = bookingForm();
        click(form, R.id.rl_time);
        // Time row 1 opens a date picker instead of filling the time field directly.
        pick(R.id.lv_time, 1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Calendar.MONTH counts from zero, hence the +1, and there is no zero padding: month index
        // 2 with day 5 gives "…-3-5".
        String chosen = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals(chosen, text(form, R.id.tv_show_time));
        click(form, R.id.rb_woman);
        click(form, R.id.rl_submit_apply);
        // No toast is checked here, so the test waits for the form to close before reading the
        // booking.
        waitFor(form::isFinishing);
        assertEquals(chosen, tenantsBooking().getString("appoint_time"));
    }

    @Test
    public void anEarlierBookingOfTheHousePrefillsTheForm() {
        tenant = newTenant(TENANT, PASSWORD);
        // "0-0-0" is the same any-time value that is shown elsewhere as 随时看房, and gender "1" is
        // expected to check rb_man.
        stubCall("/user/appointmentHouse", null, "uid", tenant[0], "token", tenant[1], "house_sell_id", HOUSE,
                "appoint_time", "0-0-0", "gender", "1", "age", "90", "msg", "想看看采光");
        AppointmentShowHouse form = bookingForm();
        assertTrue(((RadioButton) form.findViewById(R.id.rb_man)).isChecked());
        assertEquals("90后", text(form, R.id.tv_show_age));
        assertEquals("想看看采光", text(form, R.id.et_house_describe));
    }

    @Test
    public void theFormAsksForTheTimeThenTheGender() {
        tenant = newTenant(TENANT, PASSWORD);
        AppointmentShowHouse form = bookingForm();
        // With nothing filled in, the time is checked first; after a time is picked, the gender is
        // checked next, and the form stays open.
        click(form, R.id.rl_submit_apply);
        assertEquals("请预约看房时间", offlineMessage());
        click(form, R.id.rl_time);
        pick(R.id.lv_time, 0);
        click(form, R.id.rl_submit_apply);
        assertEquals("请选择性别", offlineMessage());
        assertTrue(!form.isFinishing());
    }
}
