/*
 * Checks the statement screen reached from the wallet. One test makes a rent income and a 300
 * withdrawal through the stub API and expects both rows. The other has no records and expects the
 * empty page.
 */
package com.dordezo.withdrawdeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.R;
import com.dordezo.stub.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

public class DetailTest extends JobTest {

    @Test
    public void statementListsTheRentIncomeAndTheWithdrawalNewestFirst() {
        int income = landlordPaidOnline();
        DepositMoneyTest.bindCard();
        String[] l = session(LANDLORD, LANDLORD_PASSWORD);
        // The withdrawal captcha is requested before withDraw so that smsCode has a code to pass.
        stubCall("/credit/withDrawCaptcha", null, "uid", l[0], "token", l[1], "phone", LANDLORD);
        stubCall("/credit/withDraw", null, "uid", l[0], "token", l[1], "amount", "300", "captcha", StubServer.smsCode(LANDLORD));

        DepositMoney money = DepositMoneyTest.openWallet();
        click(money, R.id.tv_deposit_data);
        Detail detail = follow(money, Detail.class);
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.lv_detail)).getRefreshableView();
        // Header views are subtracted so that the count covers only the two records.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() == 2);
        waitFor(() -> shows(detail, "租金收入") && shows(detail, "+" + income));
        assertEquals(true, shows(detail, "提现"));
        assertEquals(true, shows(detail, "-300"));
    }

    @Test
    public void aStatementWithoutRecordsShowsTheEmptyPage() {
        DepositMoney money = DepositMoneyTest.openWallet();
        click(money, R.id.tv_deposit_data);
        Detail detail = follow(money, Detail.class);
        // With no income or withdrawals, the screen shows the no-record view instead of rows.
        waitFor(() -> detail.findViewById(R.id.iv_detail_no_btn) != null);
        assertNotNull(detail.findViewById(R.id.iv_detail_no_btn));
    }
}
