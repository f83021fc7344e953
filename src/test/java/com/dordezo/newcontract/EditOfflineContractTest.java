/*
 * Seeds offline contracts for a fresh tenant straight through the stub server's publish call. It
 * then opens the contract form in edit mode by passing the contract id as an extra. The tests
 * check that the form shows the stored fields, that a changed step makes the back button ask to
 * save, and which stored fields the save keeps. The saved contract is read back with the stub's
 * info call. The tests poll until the changed field shows there, because the save does not land at
 * once.
 */
package com.dordezo.newcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;

import org.json.JSONObject;
import org.junit.Test;

public class EditOfflineContractTest extends JobTest {

    @Test
    public void editingLoadsTheContractAndSavesTheChangedRent() {
        // t[0] and t[1] are sent as uid and token in every stub call below.
        String[] t = newTenant(NewCreateSignContractTest.TENANT, NewCreateSignContractTest.PASSWORD);
        // In the checks below, entireRent 0 shows as 合租. depositMonth 1 with periodMonth 3 shows
        // as 押一付三. Community code C1005 comes back as the name on the first row.
        String id = stubCall("/offline/contractPublish", null, "uid", t[0], "token", t[1], "communityCode", "C1005",
                "entireRent", "0", "rentBeginDate", "2025-04-01", "rentPrice", "2800", "depositMonth", "1",
                "periodMonth", "3", "rentPeriod", "12", "paidPlan", "0", "ownerName", "赵业主", "ownerMobile", "13711112222",
                "ownerCardNo", "6225880112345678", "ownerCardIssue", "CMB", "ownerCardBranch", "", "imageId", "")
                .optString("contractId");
        MainFrameLayout main = logIn(NewCreateSignContractTest.TENANT, NewCreateSignContractTest.PASSWORD);
        // as OfflinePaymentDetail's edit button builds it
        Intent edit = new Intent(main, NewCreateSignContract.class).putExtra("contract_id", id);
        NewCreateSignContract form = start(NewCreateSignContract.class, edit);
        // Waiting on the community row makes sure the loaded contract has reached the form before
        // the other rows are read.
        waitFor(() -> text(form, R.id.new_rental_sub1).equals("小区名称:华清嘉园"));
        // Given a contract_id extra, the form's title is the editing one.
        assertEquals("编辑已签约房源", text(form, R.id.new_tv_title));
        assertEquals("租金:2800元 租住类型:合租", text(form, R.id.new_set_price_sub2));
        assertEquals("赵业主 13711112222", text(form, R.id.new_owner_info_sub3));

        NewSetPrice price = NewCreateSignContractTest.step(form, R.id.new_set_price, NewSetPrice.class);
        // The price step opens filled from the loaded contract, with the start date in its stored
        // zero-padded form.
        assertEquals("2800", text(price, R.id.new_et_set_price_rental_money_desc));
        assertEquals("2025-04-01", text(price, R.id.new_tv_set_price_start_rental_date));
        assertEquals("押一付三", text(price, R.id.new_tv_set_price_pay_style));
        type(price, R.id.new_et_set_price_rental_money_desc, "3000");
        click(price, R.id.new_tv_set_price_finish);
        // Only the rent was changed, so the rental type in the summary stays as loaded while the
        // rent goes from 2800 to 3000.
        returnTo(form, price);
        assertEquals("租金:3000元 租住类型:合租", text(form, R.id.new_set_price_sub2));

        // Leaving a changed form asks whether to save, and the positive button confirms it.
        click(form, R.id.new_create_back_btn);
        assertTrue(dialogShows("已签约房源信息已修改，保存本次编辑？"));
        clickInDialog(R.id.btn_pos);
        // The server is polled rather than the form, since only the stored rent reading 3000
        // proves the save arrived.
        waitFor(() -> stubCall("/offline/getContractInfo", null, "uid", t[0], "token", t[1], "cid", id)
                .optString("rent_price_month").equals("3000"));
        JSONObject saved = stubCall("/offline/getContractInfo", null, "uid", t[0], "token", t[1], "cid", id);
        // The start date and owner name were not touched, and they come back unchanged after the
        // save.
        assertEquals("2025-04-01", saved.optString("check_in_date"));
        assertEquals("赵业主", saved.optString("owner_name"));
        // After the confirmed save the form closes.
        assertTrue(form.isFinishing());
    }

    @Test
    public void changingOnlyTheOwnersNameKeepsTheStoredCardBranch() {
        String[] t = newTenant(NewCreateSignContractTest.TENANT, NewCreateSignContractTest.PASSWORD);
        // Unlike the first test, the card branch is stored non-empty so the test can see whether
        // an edit keeps it.
        String id = stubCall("/offline/contractPublish", null, "uid", t[0], "token", t[1], "communityCode", "C1005",
                "entireRent", "0", "rentBeginDate", "2025-04-01", "rentPrice", "2800", "depositMonth", "1",
                "periodMonth", "3", "rentPeriod", "12", "paidPlan", "0", "ownerName", "赵业主", "ownerMobile", "13711112222",
                "ownerCardNo", "6225880112345678", "ownerCardIssue", "CMB", "ownerCardBranch", "中关村支行", "imageId", "")
                .optString("contractId");
        MainFrameLayout main = logIn(NewCreateSignContractTest.TENANT, NewCreateSignContractTest.PASSWORD);
        NewCreateSignContract form = start(NewCreateSignContract.class,
                new Intent(main, NewCreateSignContract.class).putExtra("contract_id", id));
        waitFor(() -> text(form, R.id.new_owner_info_sub3).equals("赵业主 13711112222"));

        NewSetOwnerInfo owner = NewCreateSignContractTest.step(form, R.id.new_owner_info, NewSetOwnerInfo.class);
        assertEquals("赵业主", text(owner, R.id.new_et_set_owner_name));
        type(owner, R.id.new_et_set_owner_name, "钱业主");
        click(owner, R.id.new_tv_set_owner_info_finish);
        // Changing the owner's name asks for confirmation, since the card holder's name follows
        // it.
        assertTrue(dialogShows("房东姓名修改后，银行卡开卡人姓名也将同步做修改。 确认房东姓名？"));
        clickInDialog(R.id.btn_pos); // OwnerInfoSaveClickListener
        returnTo(form, owner);
        assertEquals("钱业主 13711112222", text(form, R.id.new_owner_info_sub3));

        click(form, R.id.new_create_back_btn);
        assertTrue(dialogShows("已签约房源信息已修改，保存本次编辑？"));
        clickInDialog(R.id.btn_pos);
        waitFor(() -> stubCall("/offline/getContractInfo", null, "uid", t[0], "token", t[1], "cid", id)
                .optString("owner_name").equals("钱业主"));
        JSONObject saved = stubCall("/offline/getContractInfo", null, "uid", t[0], "token", t[1], "cid", id);
        // The card number, bank and branch were never re-entered, yet all three come back as
        // stored.
        assertEquals("6225880112345678", saved.optString("owner_card_no"));
        assertEquals("CMB", saved.optString("owner_card_issue"));
        assertEquals("中关村支行", saved.optString("owner_card_branch"));
    }

    @Test
    public void finishingTheOwnerStepWithoutANewCardKeepsTheStoredOneOrAsksForIt() {
        String[] t = newTenant(NewCreateSignContractTest.TENANT, NewCreateSignContractTest.PASSWORD);
        String[] ids = new String[2];
        // The two contracts differ only in the card's bank. The first stores CMB, and the second
        // stores an empty bank with the same card number and branch.
        String[] issues = {"CMB", ""};
        for (int i = 0; i < 2; i++) {
            ids[i] = stubCall("/offline/contractPublish", null, "uid", t[0], "token", t[1], "communityCode", "C1005",
                    "entireRent", "0", "rentBeginDate", "2025-04-01", "rentPrice", "2800", "depositMonth", "1",
                    "periodMonth", "3", "rentPeriod", "12", "paidPlan", "0", "ownerName", "赵业主", "ownerMobile", "13711112222",
                    "ownerCardNo", "6225880112345678", "ownerCardIssue", issues[i], "ownerCardBranch", "中关村支行", "imageId", "")
                    .optString("contractId");
        }
        MainFrameLayout main = logIn(NewCreateSignContractTest.TENANT, NewCreateSignContractTest.PASSWORD);
        NewCreateSignContract form = start(NewCreateSignContract.class,
                new Intent(main, NewCreateSignContract.class).putExtra("contract_id", ids[0]));
        waitFor(() -> text(form, R.id.new_owner_info_sub3).equals("赵业主 13711112222"));
        // the name stays, so no confirmation is asked
        NewSetOwnerInfo owner = NewCreateSignContractTest.step(form, R.id.new_owner_info, NewSetOwnerInfo.class);
        // Only the phone changes here, so no bank step is opened before finishing.
        type(owner, R.id.new_et_set_owner_tel, "13711113333");
        click(owner, R.id.new_tv_set_owner_info_finish);
        returnTo(form, owner);
        click(form, R.id.new_create_back_btn);
        // The save prompt is confirmed without checking its text, which the earlier tests already
        // did.
        clickInDialog(R.id.btn_pos);
        waitFor(() -> stubCall("/offline/getContractInfo", null, "uid", t[0], "token", t[1], "cid", ids[0])
                .optString("owner_mobile").equals("13711113333"));
        // A finish that added no new card leaves the stored branch in place.
        assertEquals("中关村支行", stubCall("/offline/getContractInfo", null, "uid", t[0], "token", t[1], "cid", ids[0])
                .optString("owner_card_branch"));

        // a stored card number without its bank
        NewCreateSignContract other = start(NewCreateSignContract.class,
                new Intent(main, NewCreateSignContract.class).putExtra("contract_id", ids[1]));
        waitFor(() -> text(other, R.id.new_owner_info_sub3).equals("赵业主 13711112222"));
        NewSetOwnerInfo second = NewCreateSignContractTest.step(other, R.id.new_owner_info, NewSetOwnerInfo.class);
        // With a card number but no bank stored, finishing at once asks for a bank card.
        click(second, R.id.new_tv_set_owner_info_finish);
        assertTrue(dialogShows("请添加房东银行卡！"));
    }
}
