/*
 * Holds the helpers the other contract tests call, plus one end-to-end test. The helpers open a
 * fresh new-contract form from the tenant's rented-houses screen, step into a form row, pick from
 * a bottom-sheet list and fill a whole price step. The end-to-end test fills each step in order,
 * publishes, and then finds the new contract through the stub server's list call to check the
 * stored fields. The sheet and date helpers read the newest dialog, so each must run right after
 * the click that shows it.
 */
package com.dordezo.newcontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dordezo.JobTest;
import com.dordezo.main.MainFrameLayout;
import com.dordezo.main.R;
import com.dordezo.ui.sign.MyRentHouse;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class NewCreateSignContractTest extends JobTest {

    /**
     * Shared by the contract tests, which register and log in with them. ContractStepChecksTest
     * also types TENANT as the owner's phone to reach the same-number check.
     */
    static final String TENANT = "13900000008", PASSWORD = "tenant2468";

    /** The tenant's 我租的房子, its add button, and the form it opens. */
    static NewCreateSignContract openNewContract() {
        newTenant(TENANT, PASSWORD);
        MainFrameLayout main = logIn(TENANT, PASSWORD);
        MyRentHouse mine = start(MyRentHouse.class, new Intent(main, MyRentHouse.class));
        waitFor(() -> mine.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        click(mine, R.id.tv_add);
        NewCreateSignContract form = follow(mine, NewCreateSignContract.class);
        // The form is handed back only once its person check box is ticked, which the tests take
        // as the form being ready.
        waitFor(() -> form.personCheck.isChecked());
        return form;
    }

    /** Clicks a row of the form and starts the step screen it opens for a result. */
    static <T extends Activity> T step(NewCreateSignContract form, int row, Class<T> type) {
        click(form, row);
        return follow(form, type);
    }

    /** Picks the row with this text in the list of the latest bottom sheet. */
    static void pickInSheet(int listId, String item) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = sheet.findViewById(listId);
        // Adapter items are compared with equals against the text, so this works only for lists
        // whose items are the shown strings. A text that appears twice is clicked once per match,
        // and no match clicks nothing.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // A fresh row view is built from the adapter and passed with its position as both
                // position and id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // Lets the click's effects settle before the caller reads the screen.
        idle();
    }

    static void setPrice(NewSetPrice price, String rent) {
        type(price, R.id.new_et_set_price_rental_money_desc, rent);
        click(price, R.id.new_rb_set_price_rental_type_zz);
        click(price, R.id.new_re_set_price_start_rental_date);
        // DatePicker months count from zero, so month 2 shows as 3 in the field and is stored as
        // 03, as the end-to-end test checks.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2025, 2, 1);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Each of the three sheets is picked right after its row is clicked, because pickInSheet
        // reads whichever dialog is newest.
        click(price, R.id.new_re_set_price_pay);
        pickInSheet(R.id.lv_pay, "押一付三");
        click(price, R.id.new_re_set_price_rental_date);
        pickInSheet(R.id.lv_rental, "12个月");
        click(price, R.id.new_re_set_price_date);
        pickInSheet(R.id.lv_period, "1期");
    }

    @Test
    public void tenantRecordsAnOfflineContractStepByStepAndPublishesIt() {
        NewCreateSignContract form = openNewContract();
        assertEquals("李租客 " + TENANT, text(form, R.id.new_person_info_sub4));

        NewSelectVillage village = step(form, R.id.new_select_house, NewSelectVillage.class);
        type(village, R.id.new_et_search_01, "望京");
        waitFor(() -> village.resultList.getAdapter() != null && village.resultList.getAdapter().getCount() > 0);
        village.resultList.performItemClick(null, 0, 0);
        // Picking a result writes its name and address, joined by a comma, into the search field.
        // Finishing then carries that text to the form's community row.
        assertEquals("望京西园,望京西路48号", text(village, R.id.new_et_search_01));
        click(village, R.id.new_tv_finish);
        returnTo(form, village);
        assertEquals("小区名称:望京西园,望京西路48号", text(form, R.id.new_rental_sub1));

        NewSetPrice price = step(form, R.id.new_set_price, NewSetPrice.class);
        setPrice(price, "4000");
        // The picked date shows unpadded in the step, although the server later stores it
        // zero-padded.
        assertEquals("2025-3-1", text(price, R.id.new_tv_set_price_start_rental_date));
        assertEquals("1期", text(price, R.id.new_tv_set_price_show_date));
        click(price, R.id.new_tv_set_price_finish);
        returnTo(form, price);
        assertEquals("租金:4000元 租住类型:整租", text(form, R.id.new_set_price_sub2));

        NewSetOwnerInfo owner = step(form, R.id.new_owner_info, NewSetOwnerInfo.class);
        type(owner, R.id.new_et_set_owner_name, "张业主");
        type(owner, R.id.new_et_set_owner_tel, "13712345678");
        click(owner, R.id.new_re_set_owner_info_add_back);
        NewAddBank bank = follow(owner, NewAddBank.class);
        assertEquals("张业主", text(bank, R.id.new_tv_add_back_name));
        waitFor(() -> bank.bankCodes != null);
        click(bank, R.id.new_re_add_back_type);
        waitFor(() -> bank.bankList != null);
        pickInSheet(R.id.lv_back, "招商银行");
        type(bank, R.id.new_et_add_back_num, "6225880112345678");
        click(bank, R.id.new_tv_add_back_finish);
        assertTrue(bank.isFinishing());
        // The owner step is restarted by hand, as coming back to it would, before its bank and
        // masked card number are read.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(owner);
        assertEquals("招商银行", text(owner, R.id.new_tv_back_type));
        // The card shows as a space, four asterisks and the last four digits, so 6225880112345678
        // gives " ****5678".
        assertEquals(" ****5678", text(owner, R.id.new_tv_back_num));
        click(owner, R.id.new_tv_set_owner_info_finish);
        returnTo(form, owner);
        assertEquals("张业主 13712345678", text(form, R.id.new_owner_info_sub3));

        click(form, R.id.new_tv_commit_house);
        follow(form, NewCreateSuccess.class);
        // The form does not expose the new id, so it is read from the first doc of the tenant's
        // contract list.
        JSONObject list = stubCall("/contract/getRenterContractList", null, "uid", form.app.getUid(), "token", form.app.getToken());
        String id = list.optJSONArray("docs").optJSONObject(0).optString("contract_id");
        JSONObject saved = stubCall("/offline/getContractInfo", null, "uid", form.app.getUid(), "token", form.app.getToken(), "cid", id);
        // The community picked by name is stored as code C1001, and 招商银行 is stored as CMB.
        assertEquals("C1001", saved.optString("community_code"));
        assertEquals("4000", saved.optString("rent_price_month"));
        assertEquals("2025-03-01", saved.optString("check_in_date"));
        // Picking 1期 stores paid_num 1, and 押一付三 stores period_month 3.
        assertEquals("1", saved.optString("paid_num"));
        assertEquals("3", saved.optString("period_month"));
        assertEquals("13712345678", saved.optString("owner_mobile"));
        assertEquals("6225880112345678", saved.optString("owner_card_no"));
        assertEquals("CMB", saved.optString("owner_card_issue"));
    }
}
