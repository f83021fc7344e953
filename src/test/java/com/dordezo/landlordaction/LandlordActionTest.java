/*
 * Drives the seed landlord's side of a tenant's rental application. Set-up goes straight to the
 * stub server: applied makes a fresh tenant apply for a seed house for 12 months and returns the
 * contract code, and asLandlord confirms or closes that contract with the landlord's session. The
 * UI part opens 我要出租 from the drawer, waits for the expected number of rows, and taps a row to get
 * the intent it starts, which a test either checks or starts itself. Refused contracts lead to
 * HouseInformation, unpaid ones to LandlordLeaseNoPaymentDatail and pending ones to
 * LandlordAffirm, whose approval leads on to LandlordLeaseDatail.
 */
package com.dordezo.landlordaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.ui.search.house.HouseInformation;
import com.dordezo.user.OwnerRentalInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The seed landlord handles a tenant's application from 我要出租 (RentOutHouse). */
public class LandlordActionTest extends JobTest {

    private static final String TENANT = "13900000003", PASSWORD = "rent3579";

    /**
     * Each holds the {uid, token} pair from the stub server and is reused across every set-up call
     * in a test.
     */
    private String[] tenant, landlord;

    /** The tenant applies for a seed house for 12 months (set-up through the server); returns the contract code. */
    private String applied(String sellId) throws Exception {
        // Only the first call in a test registers the tenant and opens the landlord session; later
        // calls reuse them, so all applications in a test come from one tenant.
        if (tenant == null) {
            tenant = newTenant(TENANT, PASSWORD);
            landlord = session(LANDLORD, LANDLORD_PASSWORD);
        }
        return stubCall("/contract/apply", null, "uid", tenant[0], "token", tenant[1], "house_sell_id", sellId,
                "rentPeriod", "12").getString("contract_code");
    }

    private void asLandlord(String path, String code) {
        stubCall(path, null, "uid", landlord[0], "token", landlord[1], "contract_code", code);
    }

    /** The landlord's 我要出租 list, reached from the drawer, once it shows {@code rows} contracts. */
    private static RentOutHouse rentOut(int rows) {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        click(main, R.id.ll_landlord);
        RentOutHouse list = follow(main, RentOutHouse.class);
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.lv_rent_out)).getRefreshableView();
        // The list holds one row ahead of the contracts, so rows 3 waits for a count of 4, and
        // rows 0 waits for a count of 1.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == rows + 1);
        return list;
    }

    /** Taps the n-th contract row (from 0; newest first) and returns the intent it starts. */
    private static Intent tapRow(RentOutHouse list, int n) {
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.lv_rent_out)).getRefreshableView();
        // The n+1 skips that leading row, so n=0 taps position 1.
        lv.performItemClick(lv.getAdapter().getView(n + 1, null, lv), n + 1, n + 1);
        idle();
        // The row's intent is returned rather than followed, so a test can check its extras or
        // start the screen from it.
        return nextIntent(list);
    }

    /** Confirms the newest dialog that asks (a loading dialog may have opened after it). */
    private static void confirmDialog() {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back and clicks the first one that is still showing and has
        // btn_pos; idle lets the request that follows and its toast run.
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.view.View pos = shown.get(i).findViewById(R.id.btn_pos);
            if (pos != null && shown.get(i).isShowing()) {
                pos.performClick();
                idle();
                return;
            }
        }
        // Fails the test when no showing dialog has a positive button.
        throw new AssertionError("no dialog asks");
    }

    @Test
    public void eachContractRowOpensTheScreenForItsState() throws Exception {
        // The applications are made for 1002, then 1005 (confirmed, so 待支付), then 1008 (closed, so
        // 房东已拒绝); newest first puts 1008 at row 0 and the untouched 1002 at row 2.
        applied("1002");
        asLandlord("/contract/Confirm", applied("1005"));
        asLandlord("/contract/CloseContract", applied("1008"));
        RentOutHouse list = rentOut(3);
        assertTrue(shows(list, "房东已拒绝") && shows(list, "待支付") && shows(list, "待房东确认"));
        Intent refused = tapRow(list, 0);
        assertEquals(HouseInformation.class.getName(), refused.getComponent().getClassName());
        assertEquals("1008", refused.getStringExtra("sellid"));
        assertEquals(LandlordLeaseNoPaymentDatail.class.getName(), tapRow(list, 1).getComponent().getClassName());
        assertEquals(LandlordAffirm.class.getName(), tapRow(list, 2).getComponent().getClassName());
    }

    @Test
    public void theLandlordApprovesAnApplication() throws Exception {
        String code = applied("1002");
        RentOutHouse list = rentOut(1);
        LandlordAffirm affirm = start(LandlordAffirm.class, tapRow(list, 0));
        assertEquals(code, text(affirm, R.id.tv_contract_code));
        assertTrue(shows(affirm, "李租客") && shows(affirm, "4500元/月"));
        // Approval is confirmed through the dialog, after which the screen finishes and opens the
        // lease detail.
        click(affirm, R.id.tv_agreeToStay);
        confirmDialog();
        waitForToast("已同意该租客申请,请等待租客付款!");
        assertTrue(affirm.isFinishing());
        LandlordLeaseDatail lease = follow(affirm, LandlordLeaseDatail.class);
        waitFor(() -> shows(lease, TENANT));
        assertTrue(shows(lease, "第1期"));
    }

    @Test
    public void theLandlordRefusesAnApplication() throws Exception {
        applied("1002");
        RentOutHouse list = rentOut(1);
        Intent opened = tapRow(list, 0);
        LandlordAffirm affirm = start(LandlordAffirm.class, opened);
        click(affirm, R.id.tv_shutDown);
        confirmDialog();
        waitForToast("已取消该租客申请!");
        assertTrue(affirm.isFinishing());
        // the list reloads when the screen returns
        org.robolectric.Shadows.shadowOf(list).receiveResult(opened, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> shows(list, "房东已拒绝"));
    }

    @Test
    public void anUnpaidLeaseShowsThePayPlanAndOpensTheTenantsIdentity() throws Exception {
        // A confirmed contract that is still unpaid gives the lease with a pay plan still due.
        asLandlord("/contract/Confirm", applied("1002"));
        RentOutHouse list = rentOut(1);
        LandlordLeaseNoPaymentDatail lease = start(LandlordLeaseNoPaymentDatail.class, tapRow(list, 0));
        waitFor(() -> shows(lease, TENANT));
        assertTrue(shows(lease, "第1期") && shows(lease, "－待支付") && shows(lease, "李租客"));
        click(lease, R.id.ll_rentInfo);
        OwnerRentalInfo identity = follow(lease, OwnerRentalInfo.class);
        // The identity screen loads the tenant's ID number from the stub server.
        waitFor(() -> shows(identity, "110101199001011234"));
    }

    @Test
    public void aPaidLeaseShowsWhatTheTenantPaid() throws Exception {
        String code = applied("1002");
        asLandlord("/contract/Confirm", code);
        // the tenant pays the whole first period online
        JSONObject plan = stubCall("/contract/GetContractDetail", null, "uid", tenant[0], "token", tenant[1],
                "contract_code", code).getJSONObject("docs").getJSONArray("pay_plan").getJSONObject(0);
        String tx = stubCall("/payment/getPaymentTx", null, "uid", tenant[0], "token", tenant[1],
                "planId", plan.getString("id")).getString("paymentTxId");
        payOnline(tenant, tx, plan.getString("total_rent_fee"));
        RentOutHouse list = rentOut(1);
        assertTrue(shows(list, "待入住"));
        LandlordLeaseDatail lease = start(LandlordLeaseDatail.class, tapRow(list, 0));
        waitFor(() -> shows(lease, "－已支付"));
        // The paid amount is shown as the fee followed by "元 ".
        assertTrue(shows(lease, plan.getString("total_rent_fee") + "元 ") && shows(lease, TENANT));
        click(lease, R.id.ll_rentInfo);
        Intent identity = nextIntent(lease);
        assertEquals(OwnerRentalInfo.class.getName(), identity.getComponent().getClassName());
        assertEquals(code, identity.getStringExtra("contract_code"));
        // The identity screen for a paid lease gets the contract code and a type of "rent".
        assertEquals("rent", identity.getStringExtra("type"));
    }

    @Test
    public void anApplicationTheTenantCancelledCanNeitherBeApprovedNorRefused() throws Exception {
        String code = applied("1002");
        RentOutHouse list = rentOut(1);
        LandlordAffirm affirm = start(LandlordAffirm.class, tapRow(list, 0));
        // The tenant closes the application after the screen has loaded, so both buttons still
        // send requests, the server refuses both, and the screen stays open.
        stubCall("/contract/CloseContract", null, "uid", tenant[0], "token", tenant[1], "contract_code", code);
        click(affirm, R.id.tv_agreeToStay);
        confirmDialog();
        waitForToast("当前租约状态不能确认");
        click(affirm, R.id.tv_shutDown);
        confirmDialog();
        waitForToast("当前租约状态不能取消");
        assertTrue(!affirm.isFinishing());
    }

    @Test
    public void withoutContractsTheListSaysSo() {
        RentOutHouse list = rentOut(0);
        waitFor(() -> shows(list, "还没有出租的房子哦，赶快发房吧"));
    }
}
