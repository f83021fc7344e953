/*
 * Tests step one of signing, StepOneApplySigning, reached from a house's detail screen. The tenant
 * picks the lease length and check-in day on UserSelectTenancy, whose result is handed back, then
 * submits. The first submit shows the signing declaration and stores the disclaimer flag in the
 * hzf_user preferences, after which step one gives way to the payment preview. The second test
 * checks the missing-lease toast and that a stored flag skips the declaration.
 */
package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.dordezo.main.R;
import com.dordezo.model.TenancyInfo;
import com.dordezo.ui.search.house.HouseDetailTest;
import com.dordezo.ui.search.house.HouseInformation;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StepOneApplySigningTest extends TenantSetup {

    /** The tenant logs in, opens the home list's first house and taps 签约. */
    private StepOneApplySigning signFromHouseDetail() {
        HouseInformation detail = HouseDetailTest.openFromHome(logIn(TENANT, TENANT_PASSWORD));
        forgetLastClick(); // the list's tap was just now
        click(detail, R.id.ll_sign);
        StepOneApplySigning one = follow(detail, StepOneApplySigning.class);
        // Callers read the screen's fields only after isFirstLoad is set.
        waitFor(() -> one.isFirstLoad);
        return one;
    }

    /** Picks the lease on UserSelectTenancy: one month less than the default, check-in in 10 days. */
    private LocalDate chooseTenancy(StepOneApplySigning one) {
        click(one, R.id.rl_lease_time);
        UserSelectTenancy tenancy = follow(one, UserSelectTenancy.class);
        assertEquals("12个月", text(tenancy, R.id.tv_month));
        click(tenancy, R.id.ll_add);
        assertEquals("12个月", text(tenancy, R.id.tv_month)); // at most 12
        click(tenancy, R.id.ll_subtract);
        assertEquals("11个月", text(tenancy, R.id.tv_month));
        LocalDate day = LocalDate.now().plusDays(10);
        click(tenancy, R.id.rl_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence getMonthValue() - 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(tenancy, R.id.tv_ok);
        assertTrue(tenancy.isFinishing());
        // The tenancy screen finishes with RESULT_OK and an 11-month TenancyInfo; returnTo then
        // delivers that result to step one.
        assertEquals(Activity.RESULT_OK, shadowOf(tenancy).getResultCode());
        assertEquals(11, ((TenancyInfo) shadowOf(tenancy).getResultIntent().getSerializableExtra("tenancyInfo")).months);
        returnTo(one, tenancy);
        return day;
    }

    @Test
    public void theTenantAppliesFromTheHouseDetailAndTheContractWaitsForTheLandlord() {
        registerTenant();
        StepOneApplySigning one = signFromHouseDetail();
        assertEquals("已设置", text(one, R.id.tv_personal_state));
        assertEquals("李租客", text(one, R.id.tv_personal_info));
        assertTrue(text(one, R.id.tv_landlordName).contains("王"));

        LocalDate day = chooseTenancy(one);
        // The summary writes month and day unpadded, unlike the zero-padded ISO form that
        // LocalDate.toString gives the list row checked below.
        assertEquals("11个月 ( " + day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth() + " 入住 )",
                text(one, R.id.tv_lease_time));

        clickScreen(one, R.id.tv_submit);
        // The first submit shows the SignedDeclaration text in an AlertDialog; accepting it sends
        // the application.
        AlertDialog declaration = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SignedDeclaration),
                shadowOf(declaration).getMessage().toString());
        declaration.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StepThreePaymentPreview preview = follow(one, StepThreePaymentPreview.class);
        // Step one finishes once the preview opens, and the preview's contractCode is the new
        // contract's code.
        assertTrue(one.isFinishing());
        String code = preview.contractCode;
        waitFor(() -> text(preview, R.id.tv_ownerPhone).equals(LANDLORD));
        assertEquals(code, text(preview, R.id.tv_contract_code));
        // Accepting the declaration stores disclaimer = 1 in hzf_user, the flag the second test
        // sets by hand.
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("hzf_user", 0).getString("disclaimer", ""));

        MyRentHouse list = openMyRentHouses(1);
        assertTrue(row(list, 0), row(list, 0).contains("待房东确认"));
        assertTrue(row(list, 0), row(list, 0).contains("11个月 (" + day));
    }

    @Test
    public void submittingNeedsALeaseAndAskForTheDeclarationOnlyOnce() {
        registerTenant();
        StepOneApplySigning one = signFromHouseDetail();
        clickScreen(one, R.id.tv_submit);
        // Without a chosen lease, submit only shows a toast.
        assertEquals("请设置租期！", ShadowToast.getTextOfLatestToast());

        chooseTenancy(one);
        // Setting the flag beforehand stands for an earlier accepted declaration, so submit goes
        // straight to the preview.
        RuntimeEnvironment.getApplication().getSharedPreferences("hzf_user", 0).edit().putString("disclaimer", "1").commit();
        clickScreen(one, R.id.tv_submit);
        follow(one, StepThreePaymentPreview.class); // no declaration asked again
    }
}
