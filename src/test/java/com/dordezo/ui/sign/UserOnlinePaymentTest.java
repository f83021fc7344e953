/*
 * Drives the online payment screen end to end against StubServer: a first rent period is opened
 * from its details screen, a trade number is requested, and the payment plugin's answer is fed
 * back by hand. The server confirms a trade only after StubServer.gatewayMarkPaid has been called
 * for it, so each test decides whether the gateway has paid before the plugin answers. pay must
 * run before pluginAnswers, because the answer refers to the trade number that pay waits for.
 * Outcomes are read from dialogs, from newestStatus and from the screens that follow.
 */
package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.dordezo.main.R;
import com.dordezo.stub.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserOnlinePaymentTest extends TenantSetup {

    /**
     * Taps pay on the details screen and returns the online payment screen that the tap opens.
     * Later steps need that screen object because they read and set its tn field.
     */
    private static UserOnlinePayment openOnlinePayment(PaymentDetails details) {
        clickScreen(details, R.id.tv_pay);
        return follow(details, UserOnlinePayment.class);
    }

    /** 支付: the server issues a trade number and the UnionPay plugin (a stand-in that starts nothing) is called. */
    private static String pay(UserOnlinePayment payment) {
        click(payment, R.id.rl_submit_apply);
        // The trade number alone is not enough here. The progress dialog must also have closed
        // before the caller acts on the screen.
        waitFor(() -> payment.tn != null && !payment.progressDialog.isShowing());
        // The screen must hold the trade number the server issued last, so that gatewayMarkPaid
        // later marks the same trade the screen reports.
        assertEquals(StubServer.lastTn(), payment.tn);
        return payment.tn;
    }

    /** What the UnionPay plugin hands back to the payment screen; a success is reported to the server 5 s later. */
    private static void pluginAnswers(UserOnlinePayment payment, String result) {
        // The result string travels in the pay_result extra. RESULT_OK is sent for both success
        // and cancel, so the outcome the tests see depends on that string alone.
        payment.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", result));
        // Advances the main looper's clock by 5 seconds so the delayed report to the server runs
        // now. Without this, the dialogs awaited next would not appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void anOnlinePaymentIsUnpaidUntilTheGatewayConfirmsItThenThePeriodIsPaid() {
        String[] tenant = registerTenant();
        PaymentDetails details = PaymentDetailsTest.firstPayment(tenant);
        UserOnlinePayment payment = openOnlinePayment(details);
        // 17950 is the period's 18000 less the 50 subsidy, the same parts that the rent card test
        // spells out.
        assertEquals("17950元", text(payment, R.id.rotate_remainAmount));
        String tn = pay(payment);

        // the gateway stand-in has not been paid: the server refuses and the app says so
        pluginAnswers(payment, "success");
        waitForDialog("订单未支付");
        // The refused report leaves the status at 1, the same value the cancelled-payment test
        // expects.
        assertEquals(1, newestStatus(tenant));

        // Marks this same trade paid, then sends the identical success answer again; this time the
        // server confirms it.
        StubServer.gatewayMarkPaid(tn);
        pluginAnswers(payment, "success");
        // Closing the completion dialog must open the lease detail and finish both the payment and
        // the details screens.
        clickDialog(waitForDialog("本期已支付完成！"), R.id.btn_neg);
        LeaseDetail lease = follow(payment, LeaseDetail.class);
        assertTrue(payment.isFinishing() && details.isFinishing());
        assertEquals(3, newestStatus(tenant)); // paid, waiting for move-in
        // The lease detail loads its current payment after it opens; once loaded, it has moved on
        // to period 2.
        waitFor(() -> lease.currentPayment != null);
        assertEquals("2", lease.currentPayment.period);
    }

    @Test
    public void payingPartOfThePeriodLeavesTheRestToPay() {
        String[] tenant = registerTenant();
        UserOnlinePayment payment = openOnlinePayment(PaymentDetailsTest.firstPayment(tenant));
        assertFalse(payment.findViewById(R.id.iv_priceSubtract).isEnabled()); // locked until 抵扣 is ticked
        // The minus button stays disabled until cb_isSum is ticked, so these two clicks must come
        // in this order.
        click(payment, R.id.cb_isSum);
        click(payment, R.id.iv_priceSubtract);
        // One press of the minus button takes 500 off: 17950 − 500 = 17450.
        assertEquals("17450元", text(payment, R.id.rotate_remainAmount));
        StubServer.gatewayMarkPaid(pay(payment));
        pluginAnswers(payment, "success");
        // The server counts 17500 as paid, which is the 17450 sent plus the 50 subsidy. That
        // leaves 18000 − 17500 = 500.
        waitForDialog("本期已支付:17500元\n 还需支付:500元");
        assertEquals(5, newestStatus(tenant)); // partly paid
    }

    @Test
    public void aRentCardIsNoPaymentSoTheFirstOnlinePaymentGetsTheSubsidy() {
        String[] tenant = registerTenant();
        PaymentDetails details = PaymentDetailsTest.firstPayment(tenant);
        // Applies rent card RC100003 from the details screen. The card screen must finish and
        // returnTo must hand its result back to details before paying, so the amount includes the
        // card.
        SelectRentCard card = PaymentDetailsTest.useRentCard(details, R.id.rl_rentCard, "RC100003");
        waitFor(card::isFinishing);
        returnTo(details, card);
        UserOnlinePayment payment = openOnlinePayment(details);
        click(payment, R.id.cb_isSum);
        click(payment, R.id.iv_priceSubtract);
        assertEquals("16950元", text(payment, R.id.rotate_remainAmount)); // 18000 - 500 card - 50 subsidy - 500
        StubServer.gatewayMarkPaid(pay(payment));
        pluginAnswers(payment, "success");
        // 17000 paid is the 16950 sent plus the 50 subsidy; the 500 card is not counted as paid,
        // so 18000 − 500 − 17000 = 500 remains.
        waitForDialog("本期已支付:17000元\n 还需支付:500元");

        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        StepThreePaymentPreview preview = follow(list, StepThreePaymentPreview.class);
        waitFor(() -> preview.rentDetailAdapter != null);
        // Builds the first row straight from the adapter, so no laid-out list is needed to read
        // it.
        android.view.View first = preview.rentDetailAdapter.getView(0, null, null);
        // The first row's paid amount is 550, which is the 500 card plus the 50 subsidy.
        assertEquals("550元", ((android.widget.TextView) first.findViewById(R.id.tv_paidAmount)).getText().toString());
    }

    @Test
    public void aCancelledPaymentCannotBeCompletedLater() {
        String[] tenant = registerTenant();
        UserOnlinePayment payment = openOnlinePayment(PaymentDetailsTest.firstPayment(tenant));
        String tn = pay(payment);
        pluginAnswers(payment, "cancel");
        // The cancel notice is read from the latest dialog without waiting, because it is already
        // showing when onActivityResult returns.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您取消了支付", shadowOf(notice).getMessage().toString());
        // ptxItemId is private, so it is read by reflection; the test can then call the payment
        // API itself for the same item.
        String item = org.robolectric.util.ReflectionHelpers.getField(payment, "ptxItemId");
        // the gateway has not paid yet: the server refuses the trade as unpaid until the app's cancel arrived
        waitFor(() -> {
            try {
                // A call that succeeds means the server has not yet refused the trade, so polling
                // goes on. api reports a refusal by throwing AssertionError.
                api("/payment/postPayment", "uid", tenant[0], "token", tenant[1], "ptxItemId", item, "tn", tn);
                return false;
            } catch (AssertionError e) {
                // The message is matched as backslash-u escapes, the form it takes inside the
                // error text.
                return e.getMessage().contains("\\u5df2\\u53d6\\u6d88");   // 已取消
            }
        });
        // Puts the trade number back on the screen so that the late success answer refers to the
        // cancelled trade.
        payment.tn = tn;
        StubServer.gatewayMarkPaid(tn);
        pluginAnswers(payment, "success");
        // Even with the gateway paid, the cancelled trade is refused and the status stays at 1.
        waitForDialog("该笔支付已取消");
        assertEquals(1, newestStatus(tenant));
    }
}
