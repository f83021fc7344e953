package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dordezo.main.R;
import com.dordezo.model.TenancyInfo;
import com.dordezo.ui.search.house.HouseInformation;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StepOneApplySigningTest extends TenantSetup {

    /** The house detail screen as the home list opens it, after the tenant logged in. */
    private StepOneApplySigning signFromHouseDetail(String sellId) {
        logIn(TENANT, TENANT_PASSWORD);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HouseInformation.class);
        open.putExtra("position", 2);
        open.putExtra("sellid", sellId);
        open.putExtra("roomId", "");
        HouseInformation detail = start(HouseInformation.class, open);
        waitFor(() -> detail.findViewById(R.id.tv_price) != null && text(detail, R.id.tv_price).contains("4500"));
        click(detail, R.id.ll_sign);
        StepOneApplySigning one = follow(detail, StepOneApplySigning.class);
        waitFor(() -> one.isFirstLoad);
        return one;
    }

    /** Picks the lease on UserSelectTenancy: one month less than the default, check-in in 10 days. */
    private LocalDate chooseTenancy(StepOneApplySigning one) {
        click(one, R.id.rl_lease_time);
        Intent pick = nextIntent(one);
        UserSelectTenancy tenancy = start(UserSelectTenancy.class, pick);
        assertEquals("12个月", text(tenancy, R.id.tv_month));
        click(tenancy, R.id.ll_add);
        assertEquals("12个月", text(tenancy, R.id.tv_month)); // at most 12
        click(tenancy, R.id.ll_subtract);
        assertEquals("11个月", text(tenancy, R.id.tv_month));
        LocalDate day = LocalDate.now().plusDays(10);
        click(tenancy, R.id.rl_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(tenancy, R.id.tv_ok);
        assertTrue(tenancy.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tenancy).getResultCode());
        assertEquals(11, ((TenancyInfo) shadowOf(tenancy).getResultIntent().getSerializableExtra("tenancyInfo")).months);
        returnResult(tenancy, one, pick);
        return day;
    }

    @Test
    public void theTenantAppliesFromTheHouseDetailAndTheContractWaitsForTheLandlord() {
        registerTenant();
        String sellId = houses()[0];
        StepOneApplySigning one = signFromHouseDetail(sellId);
        assertEquals("已设置", text(one, R.id.tv_personal_state));
        assertEquals("李租客", text(one, R.id.tv_personal_info));
        assertTrue(text(one, R.id.tv_landlordName).contains("王"));

        LocalDate day = chooseTenancy(one);
        assertEquals("11个月 ( " + day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth() + " 入住 )",
                text(one, R.id.tv_lease_time));

        clickScreen(one, R.id.tv_submit);
        AlertDialog declaration = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.SignedDeclaration),
                shadowOf(declaration).getMessage().toString());
        declaration.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StepThreePaymentPreview preview = follow(one, StepThreePaymentPreview.class);
        assertTrue(one.isFinishing());
        String code = preview.contractCode;
        waitFor(() -> text(preview, R.id.tv_ownerPhone).equals(LANDLORD));
        assertEquals(code, text(preview, R.id.tv_contract_code));
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("hzf_user", 0).getString("disclaimer", ""));

        MyRentHouse list = openMyRentHouses(1);
        assertTrue(row(list, 0), row(list, 0).contains("待房东确认"));
        assertTrue(row(list, 0), row(list, 0).contains("11个月 (" + day));
    }

    @Test
    public void submittingNeedsALeaseAndAskForTheDeclarationOnlyOnce() {
        String[] tenant = registerTenant();
        String[] house = houses();
        StepOneApplySigning one = signFromHouseDetail(house[0]);
        clickScreen(one, R.id.tv_submit);
        assertEquals("请设置租期！", ShadowToast.getTextOfLatestToast());

        chooseTenancy(one);
        RuntimeEnvironment.getApplication().getSharedPreferences("hzf_user", 0).edit().putString("disclaimer", "1").commit();
        clickScreen(one, R.id.tv_submit);
        follow(one, StepThreePaymentPreview.class); // no declaration asked again

        // the house is taken now: the detail's sign button answers with the server's reason
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HouseInformation.class);
        open.putExtra("sellid", house[0]);
        HouseInformation detail = start(HouseInformation.class, open);
        waitFor(() -> text(detail, R.id.tv_price).contains("4500"));
        forgetLastClick(); // the first tap on 签约 may be under 815 ms ago in a warm JVM
        click(detail, R.id.ll_sign);
        waitForToast("您已申请过该房源，请在我的租约中查看");
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
