/*
 * Tests OfflinePaymentDetail, the screen for a lease the tenant entered by hand through
 * /offline/contractPublish. The first test checks each field against what was published and
 * cancels the lease. It then hands the result back to the list and reopens the cancelled lease to
 * see its actions hidden. The second test cancels on the server first, so the screen's own cancel
 * is refused.
 */
package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dordezo.main.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OfflinePaymentDetailTest extends TenantSetup {

    /**
     * Publishes a shared lease (entireRent 0) at 3000 a month with one month's deposit, running 12
     * months paid every 3, and returns the server's contractId.
     */
    private static String publishOffline(String[] tenant) {
        return api("/offline/contractPublish", "uid", tenant[0], "token", tenant[1], "imageId", "",
                "communityCode", "C1008", "entireRent", "0", "rentBeginDate", "2025-03-01", "rentPrice", "3000",
                "depositMonth", "1", "periodMonth", "3", "rentPeriod", "12", "paidPlan", "1", "ownerName", "赵业主",
                "ownerMobile", "13700000000").optString("contractId");
    }

    @Test
    public void theTenantReadsAnOfflineLeaseAndCancelsIt() {
        String[] tenant = registerTenant();
        String id = publishOffline(tenant);
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        Intent open = nextIntent(list);
        OfflinePaymentDetail detail = start(OfflinePaymentDetail.class, open);
        waitFor(() -> detail.paymentDetailAdapter != null);
        assertEquals(id, detail.contractId);
        // The shown code begins with XX rather than equalling the contractId held in the extra.
        assertTrue(text(detail, R.id.tv_contract_code).startsWith("XX"));
        assertEquals("芳城园", text(detail, R.id.tv_house_address));
        assertEquals("3000元/月", text(detail, R.id.tv_rental_price));
        // One month's deposit at 3000 a month.
        assertEquals("3000元", text(detail, R.id.tv_deposit));
        assertEquals("合租", text(detail, R.id.tv_rentType));
        assertEquals("赵业主", text(detail, R.id.tv_landlordName));
        assertEquals("13700000000", text(detail, R.id.tv_ownerPhone));
        assertEquals("李租客", text(detail, R.id.tv_tenant_name));
        // The end day falls one day before the start day twelve months later.
        assertEquals("12个月 ( 2025-03-01  至  2026-02-28 ) ", text(detail, R.id.tv_rent_month));
        // 12 months paid every 3 gives 4 plan rows.
        assertEquals(4, detail.paymentDetailAdapter.getCount());

        clickScreen(detail, R.id.tv_cancel);
        clickDialog(waitForDialog("取消该申请？"), R.id.btn_pos);
        waitFor(detail::isFinishing);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());

        // Result code 0 is Activity.RESULT_CANCELED, delivered for the intent kept above; the list
        // must then show the row as cancelled.
        shadowOf(list).receiveResult(open, 0, null);
        waitFor(() -> row(list, 0).contains("已取消"));
        tapContract(list, 0);
        OfflinePaymentDetail cancelled = follow(list, OfflinePaymentDetail.class);
        // Reopened after cancelling, the lease offers neither cancel nor edit.
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, cancelled.findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void cancellingALeaseCancelledElsewhereShowsTheServersReason() {
        String[] tenant = registerTenant();
        String id = publishOffline(tenant);
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        OfflinePaymentDetail detail = follow(list, OfflinePaymentDetail.class);
        waitFor(() -> detail.paymentDetailAdapter != null);
        // The lease is cancelled on the server behind the open screen, so the tap below is refused
        // with the server's message and the screen stays open.
        api("/offline/cancelContract", "uid", tenant[0], "token", tenant[1], "cid", id);
        clickScreen(detail, R.id.tv_cancel);
        clickDialog(waitForDialog("取消该申请？"), R.id.btn_pos);
        waitForToast("租约已取消");
        assertTrue(!detail.isFinishing());
    }
}
