/*
 * Tests the wallet's withdrawal flow. DepositMoney checks the amount, GetCodeNext checks the SMS
 * code and DepositInfomation confirms, after which the wallet rereads the balance. Set-up goes
 * straight to the stub: landlordPaidOnline gives the income that becomes the balance, and bindCard
 * binds a card over the stub's HTTP API, so the UI starts with one bound.
 */
package com.dordezo.withdrawdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;
import com.dordezo.user.UserInfomation;

import org.junit.Test;

public class DepositMoneyTest extends JobTest {

    /** Set-up only: the landlord binds a withdrawal card through the stub's HTTP API. */
    static void bindCard() {
        // l[0] is passed as the uid and l[1] as the token on every credit call.
        String[] l = session(LANDLORD, LANDLORD_PASSWORD);
        String[] auth = {"uid", l[0], "token", l[1]};
        stubCall("/credit/addCardCaptcha", null, auth[0], auth[1], auth[2], auth[3], "phone", LANDLORD);
        // The captcha request comes first so that StubServer.smsCode has a code to give here.
        stubCall("/credit/addCard", null, auth[0], auth[1], auth[2], auth[3], "cardHolder", "王房东",
                "cardNum", "6225880112345678", "cardIssue", "CMB", "captcha", StubServer.smsCode(LANDLORD));
    }

    /** My account as the drawer's user item opens it, then its 余额 row. */
    static DepositMoney openWallet() {
        MainFrameLayout main = logIn(LANDLORD, LANDLORD_PASSWORD);
        UserInfomation info = start(UserInfomation.class, new Intent(main, UserInfomation.class));
        click(info, R.id.relativelayout_person_info_account);
        return follow(info, DepositMoney.class);
    }

    @Test
    public void landlordWithdrawsPartOfTheRentWithAnSmsCodeAndTheBalanceDrops() {
        int income = landlordPaidOnline();
        bindCard();
        DepositMoney money = openWallet();
        waitFor(() -> text(money, R.id.tv_deposit_money).equals("¥" + income));
        // The bound CMB card shows as 招商银行 with only its last four digits, 5678.
        assertEquals("招商银行", text(money, R.id.tv_deposit));
        assertEquals("****5678", text(money, R.id.tv_deposit_back_number));

        type(money, R.id.et_deposit_out, "1000");
        click(money, R.id.bt_deposit_out_t);
        GetCodeNext next = follow(money, GetCodeNext.class);
        // Waits both for the sent code and for the button's countdown, whose text ends in 秒.
        waitFor(() -> StubServer.smsCode(LANDLORD) != null && text(next, R.id.bt_get_code).endsWith("秒"));
        assertTrue(text(next, R.id.tv_code_next).contains("138****0000"));
        type(next, R.id.et_code, StubServer.smsCode(LANDLORD));
        click(next, R.id.bt_code_next);

        DepositInfomation done = follow(next, DepositInfomation.class);
        // The amount is shown with two decimals.
        assertEquals("¥1000.00", text(done, R.id.tv_deposit_info_money));
        assertEquals("招商银行", text(done, R.id.tv_bank_name_data));
        click(done, R.id.bt_deposit_out);
        DepositMoney after = follow(done, DepositMoney.class);
        // Back on the wallet, the reread balance must be lower by exactly the 1000 withdrawn.
        waitFor(() -> text(after, R.id.tv_deposit_money).equals("¥" + (income - 1000)));
    }

    @Test
    public void withdrawRefusesAnEmptySmallOrTooLargeAmountAndAWrongCode() {
        int income = landlordPaidOnline();
        bindCard();
        DepositMoney money = openWallet();
        waitFor(() -> text(money, R.id.tv_deposit_money).equals("¥" + income));
        click(money, R.id.bt_deposit_out_t);
        // Checks run in order: an empty amount, 99 (under the 100 minimum), income + 1 (one over
        // the balance); then 100 passes as the smallest accepted amount.
        assertTrue(dialogShows("请输入提现金额！"));
        type(money, R.id.et_deposit_out, "99");
        click(money, R.id.bt_deposit_out_t);
        assertTrue(dialogShows("建议转出100元以上金额"));
        type(money, R.id.et_deposit_out, String.valueOf(income + 1));
        click(money, R.id.bt_deposit_out_t);
        assertTrue(dialogShows("输入的提现金额大于账户余额"));

        type(money, R.id.et_deposit_out, "100");
        click(money, R.id.bt_deposit_out_t);
        GetCodeNext next = follow(money, GetCodeNext.class);
        waitFor(() -> text(next, R.id.bt_get_code).endsWith("秒"));
        // An empty code gets a dialog. A wrong code, picked to differ from the stub's, gets a
        // toast and leaves the screen open.
        click(next, R.id.bt_code_next);
        assertTrue(dialogShows("请填写验证码！"));
        type(next, R.id.et_code, "000000".equals(StubServer.smsCode(LANDLORD)) ? "111111" : "000000");
        click(next, R.id.bt_code_next);
        waitForToast("验证码错误");
        assertTrue(!next.isFinishing());
    }

    @Test
    public void withoutACardTheWithdrawButtonLeadsToAddingOne() {
        // No bindCard here, so with a balance but no card the withdraw button leads to AddBackCard
        // instead of GetCodeNext.
        landlordPaidOnline();
        DepositMoney money = openWallet();
        waitFor(() -> !text(money, R.id.tv_deposit_money).isEmpty());
        type(money, R.id.et_deposit_out, "500");
        click(money, R.id.bt_deposit_out_t);
        follow(money, AddBackCard.class);
    }
}
