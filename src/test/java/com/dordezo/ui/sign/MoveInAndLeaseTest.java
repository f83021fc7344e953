/*
 * Covers the contract after its first payment: the move-in screen (AgreeToLive) and the running
 * lease (LeaseDetail). One test pays period one offline, confirms moving in through the UI and
 * follows on to the lease and its next payment. The other pays every period and checks in through
 * the API, then checks that the lease disables its pay button.
 */
package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordezo.main.R;
import com.dordezo.model.PayPlanItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MoveInAndLeaseTest extends TenantSetup {

    /** The rows of the lease plan that the screen lays out inside its scroll view. */
    private static int shownRows(android.app.Activity screen) {
        // idle runs pending layout first; getChildCount counts only the row views actually laid
        // out, so it falls below the adapter count when the list is cut short.
        idle();
        return ((android.widget.ListView) screen.findViewById(R.id.lv_rentDetails)).getChildCount();
    }

    @Test
    public void afterTheFirstPaymentTheTenantConfirmsMovingInAndSeesTheLeaseAndItsNextPayment() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        confirm(code);
        payFirstPeriodOffline(tenant, code);
        MyRentHouse list = openMyRentHouses(1);
        assertTrue(row(list, 0).contains("待入住"));
        tapContract(list, 0);
        AgreeToLive live = follow(list, AgreeToLive.class);
        waitFor(() -> live.rentDetailAdapter != null);
        assertEquals(LANDLORD, text(live, R.id.tv_ownerPhone));
        assertEquals(code, text(live, R.id.tv_contract_code));
        assertEquals(4, shownRows(live)); // a 12-month lease paid quarterly: every period on screen

        clickScreen(live, R.id.tv_submit);
        clickDialog(waitForDialog("确定您已入住？"), R.id.btn_pos);
        LeaseDetail lease = follow(live, LeaseDetail.class);
        assertEquals("您已入住，示例公寓祝您生活愉快!", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
        // Status 4 is what the server holds once moving in is confirmed.
        assertEquals(4, newestStatus(tenant));

        // opened with houseInfo only: the contract code comes from it
        waitFor(() -> lease.currentPayment != null);
        assertEquals(code, text(lease, R.id.tv_contract_code));
        assertEquals(LANDLORD, text(lease, R.id.tv_ownerPhone));
        assertEquals(4, lease.rentDetailAdapter.getCount());
        assertEquals(4, shownRows(lease));
        assertEquals("2", lease.currentPayment.period); // period 1 is paid
        // With period 2 unpaid, the pay button is enabled, and below it opens PaymentDetails for
        // that period.
        assertTrue(lease.findViewById(R.id.tv_submit_apply).isEnabled());
        clickScreen(lease, R.id.tv_submit_apply);
        Intent pay = nextIntent(lease);
        assertEquals(PaymentDetails.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", ((PayPlanItem) pay.getSerializableExtra("PayPlanItemInfo")).periodNumber);
    }

    @Test
    public void whenEveryPeriodIsPaidTheLeaseLocksItsPayButton() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        confirm(code);
        // Every period is paid offline at its full totalAmount, so nothing is left to pay; the
        // check-in call then brings the contract to 租约中.
        org.json.JSONArray plans = api("/contract/GetContractDetail", "uid", tenant[0], "token", tenant[1],
                "contract_code", code).optJSONObject("docs").optJSONArray("pay_plan");
        for (int i = 0; i < plans.length(); i++) {
            org.json.JSONObject tx = api("/payment/getPaymentTx", "uid", tenant[0], "token", tenant[1], "planId",
                    plans.optJSONObject(i).optString("id"));
            api("/payment/offlinePay", "uid", tenant[0], "token", tenant[1], "paymentTxId", tx.optString("paymentTxId"),
                    "amount", String.valueOf(tx.optInt("totalAmount")));
        }
        api("/contract/checkin", "uid", tenant[0], "token", tenant[1], "contract_code", code);
        MyRentHouse list = openMyRentHouses(1);
        assertTrue(row(list, 0).contains("租约中"));
        tapContract(list, 0);
        LeaseDetail lease = follow(list, LeaseDetail.class);
        waitFor(() -> lease.currentPayment != null);
        // With nothing left to pay, the current payment stays on the last of the 4 periods instead
        // of moving past it.
        assertEquals("4", lease.currentPayment.period);
        assertFalse(lease.findViewById(R.id.tv_submit_apply).isEnabled());
    }
}
