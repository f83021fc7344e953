/*
 * Drives the tenant's screens between applying and the first payment: the wait for the landlord
 * (StepTwoLandlordAffirm) and the payment preview (StepThreePaymentPreview). Each test builds the
 * contract state through TenantSetup's stub-server calls, such as apply, confirm, the landlord's
 * CloseContract and the payment calls. It then opens 我的租房 and taps the contract, so the list picks
 * the screen for that state. Cancelling is checked two ways: when the server accepts it, the
 * screen finishes with a toast; when the server refuses it, the server's message is toasted and
 * the screen stays open.
 */
package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dordezo.main.R;
import com.dordezo.model.PayPlanItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LandlordAffirmAndPreviewTest extends TenantSetup {

    @Test
    public void whileTheLandlordHasNotAnsweredTheTenantWaitsOrCancels() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        // The intent is kept rather than followed so that, after cancelling, a result can be
        // handed back to the list for this same request.
        Intent open = nextIntent(list);
        StepTwoLandlordAffirm wait = start(StepTwoLandlordAffirm.class, open);
        // The fields are filled once the contract's detail has loaded, so this wait lets the
        // assertions that follow read the loaded text.
        waitFor(() -> "已设置".equals(text(wait, R.id.tv_personal_state)));
        assertEquals("李租客", text(wait, R.id.tv_personal_info));
        assertEquals(code, text(wait, R.id.tv_contract_code));
        assertTrue(text(wait, R.id.tv_rent_month).startsWith("12个月"));

        clickScreen(wait, R.id.tv_cancel);
        clickDialog(waitForDialog("是否取消该租约申请？"), R.id.btn_pos);
        waitFor(() -> wait.isFinishing());
        assertEquals("取消合同成功!", ShadowToast.getTextOfLatestToast());
        // Result code 0 is Activity.RESULT_CANCELED, delivered to the list for the kept intent;
        // after the list handles it, the test waits for the row to read 已取消.
        shadowOf(list).receiveResult(open, 0, null);
        waitFor(() -> row(list, 0).contains("已取消"));
    }

    @Test
    public void cancellingAnApplicationTheLandlordRejectedShowsTheServersReason() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        StepTwoLandlordAffirm wait = follow(list, StepTwoLandlordAffirm.class);
        String[] landlord = session(LANDLORD, LANDLORD_PASSWORD);
        // The landlord closes the contract on the server while the tenant's screen still shows it
        // as waiting, so the cancel below asks for a state change the server refuses.
        api("/contract/CloseContract", "uid", landlord[0], "token", landlord[1], "contract_code", code);
        clickScreen(wait, R.id.tv_cancel);
        clickDialog(waitForDialog("是否取消该租约申请？"), R.id.btn_pos);
        waitForToast("当前租约状态不能取消");
        // A refused cancel must leave the screen open.
        assertFalse(wait.isFinishing());
    }

    @Test
    public void afterTheLandlordConfirmedThePreviewShowsThePlanAndLeadsToTheFirstPayment() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        confirm(code);
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        StepThreePaymentPreview preview = follow(list, StepThreePaymentPreview.class);
        waitFor(() -> preview.rentDetailAdapter != null);
        assertEquals(LANDLORD, text(preview, R.id.tv_ownerPhone));
        assertEquals(4, preview.rentDetailAdapter.getCount()); // 12 months paid every 3
        String first = texts(preview.rentDetailAdapter.getView(0, null, preview.rentDetailsList));
        assertTrue(first, first.contains("待支付") && first.contains("9000")); // 4500 rent ... plus a month's deposit

        clickScreen(preview, R.id.tv_pay);
        Intent pay = nextIntent(preview);
        assertEquals(PaymentDetails.class.getName(), pay.getComponent().getClassName());
        PayPlanItem plan = (PayPlanItem) pay.getSerializableExtra("PayPlanItemInfo");
        // The pay intent carries the first period's plan, so its id must equal the first entry of
        // the contract's pay_plan, and its period is 1.
        assertEquals(firstPlan(tenant, code), plan.planId);
        assertEquals("1", plan.period);
    }

    @Test
    public void aPeriodPaidWithTheSubsidyAndARentCardShowsEachDeductedOnce() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        confirm(code);
        String[] auth = {"uid", tenant[0], "token", tenant[1]};
        // The payment is made through the API, not the UI: fetch the first period's transaction,
        // pay 1000 online, mark the gateway order paid, post it, then apply rent card RC100003 to
        // the same transaction.
        String tx = api("/payment/getPaymentTx", auth[0], auth[1], auth[2], auth[3], "planId", firstPlan(tenant, code))
                .optString("paymentTxId");
        org.json.JSONObject pay = api("/payment/doPayment", auth[0], auth[1], auth[2], auth[3], "paymentTxId", tx,
                "amount", "1000"); // the first online payment earns the 50 subsidy
        // The stub gateway is told that order tn is paid before postPayment reports it.
        com.dordezo.stub.StubServer.gatewayMarkPaid(pay.optString("tn"));
        api("/payment/postPayment", auth[0], auth[1], auth[2], auth[3], "ptxItemId", pay.optString("ptxItemId"),
                "tn", pay.optString("tn"));
        api("/payment/applyPrepaidCard", auth[0], auth[1], auth[2], auth[3], "paymentTxId", tx, "code", "RC100003");
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        StepThreePaymentPreview preview = follow(list, StepThreePaymentPreview.class);
        waitFor(() -> preview.rentDetailAdapter != null);
        android.view.View first = preview.rentDetailAdapter.getView(0, null, preview.rentDetailsList);
        // The expected 550 is RC100003's 500 (the value PaymentDetailsTest checks) plus the 50
        // subsidy, each counted once.
        assertEquals("550元", ((android.widget.TextView) first.findViewById(R.id.tv_paidAmount)).getText().toString());
    }

    @Test
    public void theTenantCancelsAConfirmedContractFromThePreview() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        confirm(code);
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        StepThreePaymentPreview preview = follow(list, StepThreePaymentPreview.class);
        waitFor(() -> preview.rentDetailAdapter != null);
        clickScreen(preview, R.id.tv_cancel);
        clickDialog(waitForDialog("是否取消该租约申请？"), R.id.btn_pos);
        waitFor(() -> preview.isFinishing());
        assertEquals("取消合同成功!", ShadowToast.getTextOfLatestToast());
        // The server must now hold status -3 for the tenant's newest contract, the value this
        // cancel leads to.
        assertEquals(-3, newestStatus(tenant));
    }
}
