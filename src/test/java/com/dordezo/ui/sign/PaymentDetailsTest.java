/*
 * Checks the payment screens for one pay-plan period: PaymentDetails for a first payment and
 * SecondPaymentDetails once part is paid. Each test reaches them through the preview's pay button.
 * It then adds a rent card through SelectRentCard and an offline amount through
 * SettingOfflinePayment. Each sub-screen's result is handed back with returnTo before the figures
 * are read, and the test checks how total, subsidy, card, offline and paid amounts combine into
 * what is left to pay.
 */
package com.dordezo.ui.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordezo.main.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PaymentDetailsTest extends TenantSetup {

    /** Apply, the landlord confirms, then 付款 on the preview opens the first period's payment (18000 = 3 × 4500 + a month's deposit). */
    static PaymentDetails firstPayment(String[] tenant) {
        confirm(apply(tenant, houses()[0]));
        MyRentHouse list = openMyRentHouses(1);
        tapContract(list, 0);
        StepThreePaymentPreview preview = follow(list, StepThreePaymentPreview.class);
        waitFor(() -> preview.rentDetailAdapter != null);
        clickScreen(preview, R.id.tv_pay);
        PaymentDetails details = follow(preview, PaymentDetails.class);
        // The wait ends when the 50 first-online-payment subsidy is shown, so the period's amounts
        // are loaded before the caller reads them.
        waitFor(() -> "50元".equals(text(details, R.id.tv_activitySubsidies)));
        return details;
    }

    /** Taps the screen's rent-card row and confirms this card code. */
    static SelectRentCard useRentCard(android.app.Activity payment, int row, String code) {
        // The row id differs by screen: rl_rentCard on PaymentDetails, ll_rentCard on
        // SecondPaymentDetails.
        clickScreen(payment, row);
        SelectRentCard card = start(SelectRentCard.class, nextIntent(payment));
        type(card, R.id.et_rewards_card, code);
        // The caller checks whether the card screen finished or refused the code.
        click(card, R.id.tv_confirm);
        return card;
    }

    @Test
    public void theFirstPaymentOffersTheSubsidyThenTakesARentCardAndAnOfflineAmount() {
        String[] tenant = registerTenant();
        PaymentDetails details = firstPayment(tenant);
        assertEquals("第1期", text(details, R.id.tv_pay_period));
        assertEquals("18000元", text(details, R.id.tv_totalAmount));
        assertEquals("首次在线支付立减", text(details, R.id.tv_title_activitySubsidies));
        // 18000 less the 50 subsidy gives 17950.
        assertEquals("17950元", text(details, R.id.tv_actualPayment));
        assertEquals("未设置", text(details, R.id.tv_offlinePayment));

        // Typed in lower case with a trailing space, the code is still taken as RC100003, worth
        // 500.
        SelectRentCard card = useRentCard(details, R.id.rl_rentCard, "rc100003 ");
        waitFor(card::isFinishing);
        returnTo(details, card);
        assertEquals("500元", text(details, R.id.tv_rentCardSubsidy));
        // Once a card is applied, its row is disabled, so a second card cannot be added.
        assertFalse(details.findViewById(R.id.rl_rentCard).isEnabled());
        assertEquals("17450元", text(details, R.id.tv_actualPayment)); // the card is no payment: the subsidy stays

        clickScreen(details, R.id.rl_OfflinePayment);
        SettingOfflinePayment offline = start(SettingOfflinePayment.class, nextIntent(details));
        // The offline cap is 18000 less the 500 card, 17500; the 50 subsidy is not taken off the
        // cap.
        assertEquals("1.金额不能大于17500元", text(offline, R.id.tv_hint));
        type(offline, R.id.et_offline_payment, "20000");
        assertEquals("17500", text(offline, R.id.et_offline_payment)); // held at the cap
        type(offline, R.id.et_offline_payment, "5000");
        click(offline, R.id.tv_ok);
        waitFor(offline::isFinishing);
        returnTo(details, offline);
        assertEquals("5000元", text(details, R.id.tv_offlinePayment));
        // 17450 less the 5000 offline gives 12450.
        assertEquals("12450元", text(details, R.id.tv_actualPayment));
    }

    @Test
    public void anEmptyCardCodeIsRefusedAndTheWholeAmountOfflineNeedsConfirming() {
        PaymentDetails details = firstPayment(registerTenant());
        SelectRentCard card = useRentCard(details, R.id.rl_rentCard, "");
        // An empty code is refused with a toast, and the card screen stays open.
        assertEquals("请输入租金卡密码", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());

        clickScreen(details, R.id.rl_OfflinePayment);
        SettingOfflinePayment offline = start(SettingOfflinePayment.class, nextIntent(details));
        // 18000 is the whole period; setting all of it offline asks for confirmation first.
        type(offline, R.id.et_offline_payment, "18000");
        click(offline, R.id.tv_ok);
        clickDialog(waitForDialog("线下支付的金额将直接计入本期已付金额。"), R.id.btn_pos);
        waitFor(offline::isFinishing);
    }

    @Test
    public void aPartlyPaidPeriodOpensTheSecondPaymentScreenWithWhatIsPaid() {
        String[] tenant = registerTenant();
        String code = apply(tenant, houses()[0]);
        confirm(code);
        org.json.JSONObject tx = api("/payment/getPaymentTx", "uid", tenant[0], "token", tenant[1], "planId",
                firstPlan(tenant, code));
        // 8000 offline, plus 1000 online with its 50 subsidy, makes 9050 paid of 18000 and leaves
        // 8950, so the list shows the contract as partly paid.
        api("/payment/offlinePay", "uid", tenant[0], "token", tenant[1], "paymentTxId", tx.optString("paymentTxId"),
                "amount", "8000");
        payOnline(tenant, tx.optString("paymentTxId"), "1000"); // the first online payment, which gets the 50 subsidy
        MyRentHouse list = openMyRentHouses(1);
        assertTrue(row(list, 0).contains("部分支付"));
        tapContract(list, 0);
        StepThreePaymentPreview preview = follow(list, StepThreePaymentPreview.class);
        waitFor(() -> preview.rentDetailAdapter != null);
        clickScreen(preview, R.id.tv_pay);
        SecondPaymentDetails second = follow(preview, SecondPaymentDetails.class);
        waitFor(() -> "8950元".equals(text(second, R.id.tv_actualPayment)));
        assertEquals("18000元", text(second, R.id.tv_totalAmount));
        assertEquals("9050元", text(second, R.id.tv_paidAmount));
        assertEquals("8000元", text(second, R.id.tv_offlinePayment));
        assertEquals("1次", text(second, R.id.tv_paidCount));
        assertFalse(second.loadingDialog.isShowing()); // the screen is usable

        SelectRentCard card = useRentCard(second, R.id.ll_rentCard, "RC100004");
        waitFor(card::isFinishing);
        returnTo(second, card);
        // RC100004 is worth 1000: paid rises from 9050 to 10050, and what is left falls from 8950
        // to 7950.
        assertEquals("1000元", text(second, R.id.tv_sub_rentCardSubsidy));
        assertEquals("1次", text(second, R.id.tv_paidCount)); // a rent card is no payment
        assertEquals("10050元", text(second, R.id.tv_paidAmount));
        assertEquals("7950元", text(second, R.id.tv_actualPayment));

        clickScreen(second, R.id.tv_pay);
        Intent online = nextIntent(second);
        assertEquals(UserOnlinePayment.class.getName(), online.getComponent().getClassName());
        // The online payment screen is given exactly what is left, 7950.
        assertEquals(7950, online.getIntExtra("payPrice", 0));
    }

    @Test
    public void aRentCardCoveringTheWholePeriodLeavesNothingToSetOffline() {
        String[] landlord = session(LANDLORD, LANDLORD_PASSWORD);
        // A cheap house is published so that one card can cover a whole period: 3 × 250 plus a 250
        // deposit makes 1000. Publishing needs an image id, so the landlord uploads one first.
        String img = stubCall("/sell/saveImg", ("{\"uid\":\"" + landlord[0] + "\",\"token\":\"" + landlord[1] + "\"}#jpg")
                .getBytes(), "uid", landlord[0], "token", landlord[1]).optString("imgId");
        api("/sell/publish", "uid", landlord[0], "token", landlord[1], "communityCode", "C1001", "price", "250",
                "depositMonth", "1", "periodMonth", "3", "image", img); // the newest house: 3 × 250 + a month's deposit
        PaymentDetails details = firstPayment(registerTenant());
        assertEquals("1000元", text(details, R.id.tv_totalAmount));

        SelectRentCard card = useRentCard(details, R.id.rl_rentCard, "RC100004");
        waitFor(card::isFinishing);
        returnTo(details, card);
        assertEquals("1000元", text(details, R.id.tv_rentCardSubsidy));
        // RC100004's 1000 covers the whole 1000, so the screen announces the period paid.
        android.app.Dialog paid = waitForDialog("本期已支付完成！");
        paid.onBackPressed(); // the tenant closes the notice with the back key
        assertFalse(paid.isShowing());

        clickScreen(details, R.id.rl_OfflinePayment);
        SettingOfflinePayment offline = start(SettingOfflinePayment.class, nextIntent(details));
        // Nothing is left to set offline, so the cap is 0.
        assertEquals("1.金额不能大于0元", text(offline, R.id.tv_hint));
    }
}
