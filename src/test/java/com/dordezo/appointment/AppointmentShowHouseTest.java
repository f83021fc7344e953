package com.dordezo.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppointmentShowHouseTest extends JobTest {

    private static final String TENANT = "13900000001", PASSWORD = "rent3579", HOUSE = "1002";

    private String[] tenant;

    /** Logs the tenant in, opens the house as the home list does and taps 预约看房. */
    private AppointmentShowHouse bookingForm() {
        com.dordezo.main.MainFrameLayout main = logIn(TENANT, PASSWORD);
        Intent intent = new Intent(main, HouseInformation.class);
        intent.putExtra("position", 2);
        intent.putExtra("sellid", HOUSE);
        intent.putExtra("roomId", "");
        HouseInformation house = start(HouseInformation.class, intent);
        waitFor(() -> house.findViewById(R.id.ll_appointment).isShown() && shows(house, "望京"));
        click(house, R.id.ll_appointment);
        return follow(house, AppointmentShowHouse.class);
    }

    /** Taps a row of the bottom sheet that is showing (time or age). */
    private static void pick(int listId, int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private JSONObject tenantsBooking() throws Exception {
        return stubCall("/user/getAppointmentInfo", null, "uid", tenant[0], "token", tenant[1], "role", "0")
                .getJSONArray("appoint_info").getJSONObject(0);
    }

    private static String offlineMessage() {
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.offline_msg)).getText().toString();
    }

    @Test
    public void aTenantBooksAViewingAtAnyTime() throws Exception {
        tenant = newTenant(TENANT, PASSWORD);
        AppointmentShowHouse form = bookingForm();
        assertTrue(shows(form, "78㎡") && shows(form, "4500"));
        click(form, R.id.rl_time);
        pick(R.id.lv_time, 0);
        assertEquals("随时", text(form, R.id.tv_show_time));
        click(form, R.id.rb_man);
        click(form, R.id.rl_age);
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
        pick(R.id.lv_time, 1);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String chosen = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals(chosen, text(form, R.id.tv_show_time));
        click(form, R.id.rb_woman);
        click(form, R.id.rl_submit_apply);
        waitFor(form::isFinishing);
        assertEquals(chosen, tenantsBooking().getString("appoint_time"));
    }

    @Test
    public void anEarlierBookingOfTheHousePrefillsTheForm() {
        tenant = newTenant(TENANT, PASSWORD);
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
        click(form, R.id.rl_submit_apply);
        assertEquals("请预约看房时间", offlineMessage());
        click(form, R.id.rl_time);
        pick(R.id.lv_time, 0);
        click(form, R.id.rl_submit_apply);
        assertEquals("请选择性别", offlineMessage());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aLoggedOutTenantLogsInThroughTheQuickLoginAndGoesOnToTheForm() {
        newTenant(TENANT, PASSWORD);
        String registerCode = com.dordezo.stub.StubServer.smsCode(TENANT);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HouseInformation.class);
        intent.putExtra("sellid", HOUSE);
        HouseInformation house = start(HouseInformation.class, intent);
        waitFor(() -> shows(house, "望京"));
        click(house, R.id.ll_appointment);
        Intent gate = nextIntent(house);
        assertEquals(com.dordezo.user.FastAndLoginDialog.class.getName(), gate.getComponent().getClassName());
        com.dordezo.user.FastAndLoginDialog login = start(com.dordezo.user.FastAndLoginDialog.class, gate);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) sheet.findViewById(R.id.et_login_dialog_tel)).setText(TENANT);
        sheet.findViewById(R.id.bt_login_dialog_get_code).performClick();
        waitFor(() -> com.dordezo.stub.StubServer.smsCode(TENANT) != null
                && !com.dordezo.stub.StubServer.smsCode(TENANT).equals(registerCode));
        ((android.widget.TextView) sheet.findViewById(R.id.et_login_dialog_code)).setText(com.dordezo.stub.StubServer.smsCode(TENANT));
        sheet.findViewById(R.id.bt_login_dialog_login).performClick();
        waitFor(login::isFinishing);
        shadowOf(house).receiveResult(gate, shadowOf(login).getResultCode(), null);
        AppointmentShowHouse form = follow(house, AppointmentShowHouse.class);
        assertTrue(shows(form, "78㎡"));
    }
}
