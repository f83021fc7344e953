/*
 * Drives the add-bank-card screen against the stub server. openAddCard walks from login through
 * the wallet to AddBackCard, and pickBank chooses a bank from the sheet. One test adds a card and
 * reads it back on the wallet and on MyBackCard. The other submits after each field to see the
 * validation messages in order. SMS codes come from StubServer, and only after bt_get_code has
 * been clicked.
 */
package com.dordezo.withdrawdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddBackCardTest extends JobTest {

    /** From the wallet's card row (no card yet) to the add-card screen. */
    static AddBackCard openAddCard() {
        DepositMoney money = DepositMoneyTest.openWallet();
        // Waits for the balance text, so the wallet has loaded before its card row is clicked.
        waitFor(() -> !text(money, R.id.tv_deposit_money).isEmpty());
        click(money, R.id.rt_deposit_back_card);
        return follow(money, AddBackCard.class);
    }

    /** Opens the bank sheet and picks the bank named {@code bank}. */
    static void pickBank(AddBackCard card, String bank) {
        // Cleared first so the wait below passes only once the sheet has built a fresh list; a
        // list left from an earlier pick would end the wait at once.
        card.branchListView = null;
        click(card, R.id.relativelayout_person_info_data_type);
        waitFor(() -> card.branchListView != null);
        ListView banks = card.branchListView;
        // getView builds a throwaway row to hand to performItemClick. A name that is not in the
        // list clicks nothing.
        for (int i = 0; i < banks.getAdapter().getCount(); i++) {
            if (bank.equals(banks.getAdapter().getItem(i))) {
                View row = banks.getAdapter().getView(i, null, banks);
                banks.performItemClick(row, i, i);
            }
        }
        idle();
    }

    @Test
    public void landlordAddsABankCardWithBranchAndSmsCodeThenSeesItAsHisCard() {
        AddBackCard card = openAddCard();
        assertEquals("138****0000", text(card, R.id.tv_add_tel));
        pickBank(card, "中国工商银行");
        assertEquals("中国工商银行", text(card, R.id.tv_add_card_type));
        // Picking this bank shows the branch row; with 招商银行 the second test expects it hidden.
        assertEquals(View.VISIBLE, card.findViewById(R.id.rl_bankTypeName).getVisibility());
        type(card, R.id.et_add_name, "王房东");
        type(card, R.id.et_add_num, "6222020200112345");
        assertEquals("6222 0202 0011 2345", text(card, R.id.et_add_num));
        type(card, R.id.et_bankName, "望京支行");
        click(card, R.id.bt_get_code);
        waitFor(() -> StubServer.smsCode(LANDLORD) != null);
        type(card, R.id.et_add_code, StubServer.smsCode(LANDLORD));
        click(card, R.id.bt_add);
        assertTrue(dialogShows("确定添加该银行卡"));
        clickInDialog(R.id.btn_pos);

        // After confirming, the screen hands over to the wallet, which shows the new card's last
        // four digits and its bank.
        DepositMoney money = follow(card, DepositMoney.class);
        waitForToast("您尾号0000的中国工商银行卡已添加成功！");
        waitFor(() -> text(money, R.id.tv_deposit_back_number).equals("****2345"));
        assertEquals("中国工商银行", text(money, R.id.tv_deposit));
        click(money, R.id.rt_deposit_back_card);
        MyBackCard mine = follow(money, MyBackCard.class);
        waitFor(() -> text(mine, R.id.tv_show_name).equals("王房东"));
        assertEquals("6222020200112345", text(mine, R.id.tv_show_num));
        assertEquals("中国工商银行", text(mine, R.id.tv_show_card_type));
        assertEquals("望京支行", text(mine, R.id.tv_show_card_sub));
        assertEquals("138****0000", text(mine, R.id.tv_show_tel));
    }

    @Test
    public void addingACardChecksHolderNumberBranchAndCode() {
        AddBackCard card = openAddCard();
        // Each click exposes the next problem in order: holder, number, branch (with 中国银行 picked),
        // number format, then code.
        click(card, R.id.bt_add);
        assertTrue(dialogShows("姓名不能为空!"));
        type(card, R.id.et_add_name, "王房东");
        click(card, R.id.bt_add);
        assertTrue(dialogShows("卡号不能为空!"));
        type(card, R.id.et_add_num, "62220202001");
        pickBank(card, "中国银行");
        click(card, R.id.bt_add);
        assertTrue(dialogShows("支行名称不能为空!"));
        pickBank(card, "招商银行");
        // With 招商银行 the branch row is hidden, so the branch check passes and "62220202001" is
        // rejected for its format.
        assertEquals(View.GONE, card.findViewById(R.id.rl_bankTypeName).getVisibility());
        click(card, R.id.bt_add);
        assertTrue(dialogShows("卡号格式不正确!"));
        type(card, R.id.et_add_num, "6225880112345678");
        click(card, R.id.bt_add);
        assertTrue(dialogShows("请填写验证码!"));

        click(card, R.id.bt_get_code);
        waitFor(() -> StubServer.smsCode(LANDLORD) != null);
        // Types whichever of two six-digit codes differs from the one the stub sent, so the code
        // is always wrong.
        type(card, R.id.et_add_code, "000000".equals(StubServer.smsCode(LANDLORD)) ? "111111" : "000000");
        click(card, R.id.bt_add);
        clickInDialog(R.id.btn_pos);
        waitForToast("验证码错误");
        assertTrue(!card.isFinishing());
    }
}
